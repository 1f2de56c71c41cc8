/*
 * Shows one location's products as a single list grouped under sub-category header rows, with
 * search, a veg switch, a category filter dialog, a floating menu that jumps to a sub-category,
 * and cart quantity controls. onCreateView inflates the layout, init wires the views and
 * presenters, and getLocationId reads the "locationId" argument and asks ProductListPresenter for
 * products. The presenter answers through setProductList, which flattens the response into
 * detailResponseArrayList and passes it to setAdapterWithList and floatingMethodCall. Search
 * builds searchListTemp from the same row objects, so a row edited in either list shows in both.
 * Cart requests go out through Retrofit, and when the response arrives they patch the row in
 * whichever list the adapter holds, using the static selctedUpdatedPosition that the adapter
 * callbacks set beforehand.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.kodmap.library.kmrecyclerviewstickyheader.KmHeaderItemDecoration;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.IMMResult;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.CategoryAdapter;
import com.fentalin.chandigarhclub.adapter.RecyclerViewAdapter;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.interfaces.ItemQuantityUpdateListener;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.interfaces.OnCategoryModified;
import com.fentalin.chandigarhclub.model.CategoryDetailResponse;
import com.fentalin.chandigarhclub.model.CategoryResponse;
import com.fentalin.chandigarhclub.model.DelCartListResponse;
import com.fentalin.chandigarhclub.model.ItemType;
import com.fentalin.chandigarhclub.model.UpdateCartListResponse;
import com.fentalin.chandigarhclub.model.foodclub.AllProductDetailModel;
import com.fentalin.chandigarhclub.model.foodclub.ProductDetailResponse;
import com.fentalin.chandigarhclub.presenter.FoodTypePresenter;
import com.fentalin.chandigarhclub.presenter.FoodTypePresenterImpl;
import com.fentalin.chandigarhclub.presenter.ProductListPresenter;
import com.fentalin.chandigarhclub.presenter.ProductListPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiveListener;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.FoodTypeView;
import com.fentalin.chandigarhclub.view.viewinterfaces.ProductListView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements several callback interfaces so that the presenters, the two adapters and the
 * connectivity receiver can all report back here. init stores this same instance in
 * itemQuantityUpdateListener and addToCartListener, and each RecyclerViewAdapter built by
 * setAdapterWithList receives both.
 */
public class HomeDeliveryDetailFragment extends BaseFragment implements ConnectivityReceiveListener, OnBackPressedListener, ProductListView, OnCategoryModified, ItemQuantityUpdateListener, RecyclerViewAdapter.AddToCartListenerOrDeleteItemFromWishlistListener, FoodTypeView {
    ViewGroup viewGroup;
    String user_id;
    private ImageView ivfilter, iv_cancel;
    private SwitchCompat switchveg;
    private EditText et_search;
    private KmHeaderItemDecoration kmHeaderItemDecoration;
    private LinearLayoutManager layoutManager;
    /**
     * The full flattened list: for each sub-category, one Header row followed by its Post rows, in
     * response order. The floating buttons, search and the cart handlers outside search mode all
     * index into this list, and setProductList clears and refills it in place, so the object
     * reference never changes.
     */
    private ArrayList<AllProductDetailModel> detailResponseArrayList;
    private RecyclerViewAdapter adapter;
    /**
     * foodtype is "1" while the veg switch is on and "" otherwise. catId "" means no category
     * filter. orderType is read from Singleton under the key "orderyype" in init and sent with
     * every product and cart request.
     */
    private String foodtype = "", catId = "", orderType = "";
    /**
     * responseQuantity stays 0 in this class and is handed to each RecyclerViewAdapter that
     * setAdapterWithList creates.
     */
    private int position, responseQuantity = 0;
    private TextView nodatafound;
    private RecyclerView recyclerView;
    /**
     * Holds the current search result: Header rows built fresh by getAndSetHierarchy, interleaved
     * with the same product objects found in detailResponseArrayList. searchText clears it at the
     * start of each search, and the cart handlers compare the adapter's list against it to tell
     * whether a search is showing.
     */
    private List<AllProductDetailModel> searchListTemp;
    Context context;
    /**
     * Static, so it is shared by every instance of this fragment. It holds the
     * detailResponseArrayList index of the product last touched, starting at -1.
     * onIncreaseItemQuantity and addItemToCart(int, String) set it, and the cart response handlers
     * read it when no search is showing.
     */
    public static int selctedUpdatedPosition = -1;
    /**
     * Attempt counters for the three cart requests. Each call, retries included, adds one, and the
     * onFailure handlers compare them against a limit to bound "Broken pipe" retries.
     */
    private int addItemToCart = 0, updateItemToCart = 0, delItemtoCartCount = 0;
    private SharedPreferences sharedPreferences;
    FloatingActionMenu materialDesignFAM;
    /**
     * Ten menu entries. For a response with N sub-categories, where N is 1 to 10, enableOne
     * through enableTen make entries 1 to N visible, label them with the first N sub-category
     * names and draw a one-letter icon for each.
     */
    FloatingActionButton floatingActionButton1, floatingActionButton2, floatingActionButton3, floatingActionButton4, floatingActionButton5, floatingActionButton6, floatingActionButton7, floatingActionButton8, floatingActionButton9, floatingActionButton10;
    View view;
    private Dialog dialog;
    RecyclerView rv_categories;
    RecyclerViewAdapter.AddToCartListenerOrDeleteItemFromWishlistListener addToCartListener;
    FoodTypePresenter foodTypePresenter;
    ItemQuantityUpdateListener itemQuantityUpdateListener;
    ProductListPresenter productListPresenter;
    /**
     * Taken from the fragment arguments in getLocationId and sent with every product and cart
     * request.
     */
    private String location_id;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view has to be assigned before init runs, because init looks up every child view through
        // it.
        view = inflater.inflate(R.layout.layout_homedelivery_detail, container, false);
        init();
        // The activity's content root, used in addItemToCart(int, String) as the parent for the
        // no-internet snack alert.
        viewGroup = getActivity().findViewById(android.R.id.content);
        setToolbar();
        // Starts the first product load. If the fragment has no arguments, nothing is requested
        // and the list stays empty.
        getLocationId();
        return view;
    }

    /**
     * Looks up the views, reads the stored user id and order type, creates both presenters and
     * then registers the listeners. It has to run after view is inflated, because onClicks touches
     * fields that are assigned here.
     */
    private void init() {
        context = getActivity();
        itemQuantityUpdateListener = HomeDeliveryDetailFragment.this;
        addToCartListener = HomeDeliveryDetailFragment.this;
        detailResponseArrayList = new ArrayList<>();
        materialDesignFAM = view.findViewById(R.id.material_design_android_floating_action_menu);
        floatingActionButton1 = view.findViewById(R.id.material_design_floating_action_menu_item1);
        floatingActionButton2 = view.findViewById(R.id.material_design_floating_action_menu_item2);
        floatingActionButton3 = view.findViewById(R.id.material_design_floating_action_menu_item3);
        floatingActionButton4 = view.findViewById(R.id.material_design_floating_action_menu_item4);
        floatingActionButton5 = view.findViewById(R.id.material_design_floating_action_menu_item5);
        floatingActionButton6 = view.findViewById(R.id.material_design_floating_action_menu_item6);
        floatingActionButton7 = view.findViewById(R.id.material_design_floating_action_menu_item7);
        floatingActionButton8 = view.findViewById(R.id.material_design_floating_action_menu_item8);
        floatingActionButton9 = view.findViewById(R.id.material_design_floating_action_menu_item9);
        floatingActionButton10 = view.findViewById(R.id.material_design_floating_action_menu_item10);
        foodTypePresenter = new FoodTypePresenterImpl(getActivity(), HomeDeliveryDetailFragment.this);
        searchListTemp = new ArrayList<>();
        recyclerView = view.findViewById(R.id.rv_products);
        iv_cancel = view.findViewById(R.id.iv_cancel);
        et_search = view.findViewById(R.id.et_search);
        switchveg = view.findViewById(R.id.switchveg);
        ivfilter = view.findViewById(R.id.ivfilter);
        nodatafound = view.findViewById(R.id.nodatafound);
        // user_id comes from the private "notdel" preferences and defaults to "" when none is
        // stored. It is sent with every product, category and cart request.
        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "");
        orderType = Singleton.getinstance().getValue(getActivity(), "orderyype");
        productListPresenter = new ProductListPresenterImpl(getActivity(), HomeDeliveryDetailFragment.this);
        // Runs last because the listeners refer to recyclerView, et_search, the menu and the
        // buttons assigned above.
        onClicks();
    }

    /**
     * size is the number of sub-categories in the response, not the number of rows. Sizes 1 to 10
     * call the matching enable method, for example 3 leads to enableThree, which shows entries 1
     * to 3. Any other size, 0 or above 10, leaves the entries untouched, although the menu icon is
     * still set.
     */
    private void floatingMethodCall(int size, ProductDetailResponse productDetailResponse) {
        materialDesignFAM.getMenuIconView().setImageResource(R.drawable.menu_food);
        if (size == 1) {
            enableOne(productDetailResponse);

        } else if (size == 2) {
            enableTwo(productDetailResponse);

        } else if (size == 3) {
            enableThree(productDetailResponse);
        } else if (size == 4) {
            enableFour(productDetailResponse);
        } else if (size == 5) {
            enableFive(productDetailResponse);
        } else if (size == 6) {
            enableSix(productDetailResponse);
        } else if (size == 7) {
            // Index 0 of detailResponseArrayList is the first Header row, because setProductList
            // adds each header before its products.
            Log.d("Sizeeeee>>>", "Sevennnnnnnnnnnnnnnn" + detailResponseArrayList.get(0).getSub_cat_name());
            enableSeven(productDetailResponse);
        } else if (size == 8) {
            enableEight(productDetailResponse);
        } else if (size == 9) {
            enableNine(productDetailResponse);
        } else if (size == 10) {
            enableTen(productDetailResponse);
        }
    }

    /**
     * Labels entry 1 with the first sub-category name and draws that name's first character as its
     * icon, using textAsBitmap at size 30 in white. substring(0, 1) needs a non-empty name, or it
     * throws StringIndexOutOfBoundsException.
     */
    private void enableOne(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
    }

    /**
     * Same pattern as enableOne for entries 1 and 2, taking details indices 0 and 1. All the
     * labels are set before any icon, because each icon is derived from getLabelText.
     */
    private void enableTwo(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton2.setVisibility(View.VISIBLE);
        floatingActionButton2.setLabelText(productDetailResponse.getDetails().get(1).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton2.setImageBitmap(textAsBitmap(floatingActionButton2.getLabelText().toString().substring(0, 1), 30, Color.WHITE));

    }

    /**
     * Same pattern as enableTwo for entries 1 to 3, taking details indices 0 to 2. The response
     * must hold at least three sub-categories, which floatingMethodCall ensures by dispatching on
     * the size.
     */
    private void enableThree(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton2.setVisibility(View.VISIBLE);
        floatingActionButton2.setLabelText(productDetailResponse.getDetails().get(1).getSub_cat_name());
        floatingActionButton3.setVisibility(View.VISIBLE);
        floatingActionButton3.setLabelText(productDetailResponse.getDetails().get(2).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton2.setImageBitmap(textAsBitmap(floatingActionButton2.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton3.setImageBitmap(textAsBitmap(floatingActionButton3.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
    }

    /**
     * Entries 1 to 4 from details indices 0 to 3, first labels, then one-letter icons taken from
     * those labels.
     */
    private void enableFour(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton2.setVisibility(View.VISIBLE);
        floatingActionButton2.setLabelText(productDetailResponse.getDetails().get(1).getSub_cat_name());
        floatingActionButton3.setVisibility(View.VISIBLE);
        floatingActionButton3.setLabelText(productDetailResponse.getDetails().get(2).getSub_cat_name());
        floatingActionButton4.setVisibility(View.VISIBLE);
        floatingActionButton4.setLabelText(productDetailResponse.getDetails().get(3).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton2.setImageBitmap(textAsBitmap(floatingActionButton2.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton3.setImageBitmap(textAsBitmap(floatingActionButton3.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton4.setImageBitmap(textAsBitmap(floatingActionButton4.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
    }

    /**
     * Entries 1 to 5 from details indices 0 to 4, first labels, then one-letter icons taken from
     * those labels.
     */
    private void enableFive(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton2.setVisibility(View.VISIBLE);
        floatingActionButton2.setLabelText(productDetailResponse.getDetails().get(1).getSub_cat_name());
        floatingActionButton3.setVisibility(View.VISIBLE);
        floatingActionButton3.setLabelText(productDetailResponse.getDetails().get(2).getSub_cat_name());
        floatingActionButton4.setVisibility(View.VISIBLE);
        floatingActionButton4.setLabelText(productDetailResponse.getDetails().get(3).getSub_cat_name());
        floatingActionButton5.setVisibility(View.VISIBLE);
        floatingActionButton5.setLabelText(productDetailResponse.getDetails().get(4).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton2.setImageBitmap(textAsBitmap(floatingActionButton2.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton3.setImageBitmap(textAsBitmap(floatingActionButton3.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton4.setImageBitmap(textAsBitmap(floatingActionButton4.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton5.setImageBitmap(textAsBitmap(floatingActionButton5.getLabelText().toString().substring(0, 1), 30, Color.WHITE));

    }

    /**
     * Entries 1 to 6 from details indices 0 to 5, first labels, then one-letter icons taken from
     * those labels.
     */
    private void enableSix(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton2.setVisibility(View.VISIBLE);
        floatingActionButton2.setLabelText(productDetailResponse.getDetails().get(1).getSub_cat_name());
        floatingActionButton3.setVisibility(View.VISIBLE);
        floatingActionButton3.setLabelText(productDetailResponse.getDetails().get(2).getSub_cat_name());
        floatingActionButton4.setVisibility(View.VISIBLE);
        floatingActionButton4.setLabelText(productDetailResponse.getDetails().get(3).getSub_cat_name());
        floatingActionButton5.setVisibility(View.VISIBLE);
        floatingActionButton5.setLabelText(productDetailResponse.getDetails().get(4).getSub_cat_name());
        floatingActionButton6.setVisibility(View.VISIBLE);
        floatingActionButton6.setLabelText(productDetailResponse.getDetails().get(5).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton2.setImageBitmap(textAsBitmap(floatingActionButton2.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton3.setImageBitmap(textAsBitmap(floatingActionButton3.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton4.setImageBitmap(textAsBitmap(floatingActionButton4.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton5.setImageBitmap(textAsBitmap(floatingActionButton5.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton6.setImageBitmap(textAsBitmap(floatingActionButton6.getLabelText().toString().substring(0, 1), 30, Color.WHITE));


    }

    /**
     * Entries 1 to 7 from details indices 0 to 6, first labels, then one-letter icons taken from
     * those labels.
     */
    private void enableSeven(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton2.setVisibility(View.VISIBLE);
        floatingActionButton2.setLabelText(productDetailResponse.getDetails().get(1).getSub_cat_name());
        floatingActionButton3.setVisibility(View.VISIBLE);
        floatingActionButton3.setLabelText(productDetailResponse.getDetails().get(2).getSub_cat_name());
        floatingActionButton4.setVisibility(View.VISIBLE);
        floatingActionButton4.setLabelText(productDetailResponse.getDetails().get(3).getSub_cat_name());
        floatingActionButton5.setVisibility(View.VISIBLE);
        floatingActionButton5.setLabelText(productDetailResponse.getDetails().get(4).getSub_cat_name());
        floatingActionButton6.setVisibility(View.VISIBLE);
        floatingActionButton6.setLabelText(productDetailResponse.getDetails().get(5).getSub_cat_name());
        floatingActionButton7.setVisibility(View.VISIBLE);
        floatingActionButton7.setLabelText(productDetailResponse.getDetails().get(6).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton2.setImageBitmap(textAsBitmap(floatingActionButton2.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton3.setImageBitmap(textAsBitmap(floatingActionButton3.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton4.setImageBitmap(textAsBitmap(floatingActionButton4.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton5.setImageBitmap(textAsBitmap(floatingActionButton5.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton6.setImageBitmap(textAsBitmap(floatingActionButton6.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton7.setImageBitmap(textAsBitmap(floatingActionButton7.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
    }

    /**
     * Draws text into a bitmap sized tightly around it: the width comes from measureText, and the
     * height runs from the ascent down to the descent. For example, if ascent() returns -28 and
     * descent() returns 7, the baseline is 28, the height is 35, and the text is drawn at y = 28
     * so that its top touches row 0. Empty text gives a width of 0, and Bitmap.createBitmap throws
     * IllegalArgumentException for a zero width.
     */
    public Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        // The int cast drops the fraction, so a measured width of 17.6 becomes a 17-pixel bitmap.
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Entries 1 to 8 from details indices 0 to 7, first labels, then one-letter icons taken from
     * those labels.
     */
    private void enableEight(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton2.setVisibility(View.VISIBLE);
        floatingActionButton2.setLabelText(productDetailResponse.getDetails().get(1).getSub_cat_name());
        floatingActionButton3.setVisibility(View.VISIBLE);
        floatingActionButton3.setLabelText(productDetailResponse.getDetails().get(2).getSub_cat_name());
        floatingActionButton4.setVisibility(View.VISIBLE);
        floatingActionButton4.setLabelText(productDetailResponse.getDetails().get(3).getSub_cat_name());
        floatingActionButton5.setVisibility(View.VISIBLE);
        floatingActionButton5.setLabelText(productDetailResponse.getDetails().get(4).getSub_cat_name());
        floatingActionButton6.setVisibility(View.VISIBLE);
        floatingActionButton6.setLabelText(productDetailResponse.getDetails().get(5).getSub_cat_name());
        floatingActionButton7.setVisibility(View.VISIBLE);
        floatingActionButton7.setLabelText(productDetailResponse.getDetails().get(6).getSub_cat_name());
        floatingActionButton8.setVisibility(View.VISIBLE);
        floatingActionButton8.setLabelText(productDetailResponse.getDetails().get(7).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton2.setImageBitmap(textAsBitmap(floatingActionButton2.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton3.setImageBitmap(textAsBitmap(floatingActionButton3.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton4.setImageBitmap(textAsBitmap(floatingActionButton4.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton5.setImageBitmap(textAsBitmap(floatingActionButton5.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton6.setImageBitmap(textAsBitmap(floatingActionButton6.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton7.setImageBitmap(textAsBitmap(floatingActionButton7.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton8.setImageBitmap(textAsBitmap(floatingActionButton8.getLabelText().toString().substring(0, 1), 30, Color.WHITE));

    }

    /**
     * Entries 1 to 9 from details indices 0 to 8, first labels, then one-letter icons taken from
     * those labels.
     */
    private void enableNine(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton2.setVisibility(View.VISIBLE);
        floatingActionButton2.setLabelText(productDetailResponse.getDetails().get(1).getSub_cat_name());
        floatingActionButton3.setVisibility(View.VISIBLE);
        floatingActionButton3.setLabelText(productDetailResponse.getDetails().get(2).getSub_cat_name());
        floatingActionButton4.setVisibility(View.VISIBLE);
        floatingActionButton4.setLabelText(productDetailResponse.getDetails().get(3).getSub_cat_name());
        floatingActionButton5.setVisibility(View.VISIBLE);
        floatingActionButton5.setLabelText(productDetailResponse.getDetails().get(4).getSub_cat_name());
        floatingActionButton6.setVisibility(View.VISIBLE);
        floatingActionButton6.setLabelText(productDetailResponse.getDetails().get(5).getSub_cat_name());
        floatingActionButton7.setVisibility(View.VISIBLE);
        floatingActionButton7.setLabelText(productDetailResponse.getDetails().get(6).getSub_cat_name());
        floatingActionButton8.setVisibility(View.VISIBLE);
        floatingActionButton8.setLabelText(productDetailResponse.getDetails().get(7).getSub_cat_name());
        floatingActionButton9.setVisibility(View.VISIBLE);
        floatingActionButton9.setLabelText(productDetailResponse.getDetails().get(8).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton2.setImageBitmap(textAsBitmap(floatingActionButton2.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton3.setImageBitmap(textAsBitmap(floatingActionButton3.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton4.setImageBitmap(textAsBitmap(floatingActionButton4.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton5.setImageBitmap(textAsBitmap(floatingActionButton5.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton6.setImageBitmap(textAsBitmap(floatingActionButton6.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton7.setImageBitmap(textAsBitmap(floatingActionButton7.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton8.setImageBitmap(textAsBitmap(floatingActionButton8.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton9.setImageBitmap(textAsBitmap(floatingActionButton9.getLabelText().toString().substring(0, 1), 30, Color.WHITE));

    }

    /**
     * Entries 1 to 10 from details indices 0 to 9, first labels, then one-letter icons taken from
     * those labels. Ten is the most the menu can show, so floatingMethodCall does nothing for a
     * larger response.
     */
    private void enableTen(ProductDetailResponse productDetailResponse) {
        floatingActionButton1.setVisibility(View.VISIBLE);
        floatingActionButton1.setLabelText(productDetailResponse.getDetails().get(0).getSub_cat_name());
        floatingActionButton2.setVisibility(View.VISIBLE);
        floatingActionButton2.setLabelText(productDetailResponse.getDetails().get(1).getSub_cat_name());
        floatingActionButton3.setVisibility(View.VISIBLE);
        floatingActionButton3.setLabelText(productDetailResponse.getDetails().get(2).getSub_cat_name());
        floatingActionButton4.setVisibility(View.VISIBLE);
        floatingActionButton4.setLabelText(productDetailResponse.getDetails().get(3).getSub_cat_name());
        floatingActionButton5.setVisibility(View.VISIBLE);
        floatingActionButton5.setLabelText(productDetailResponse.getDetails().get(4).getSub_cat_name());
        floatingActionButton6.setVisibility(View.VISIBLE);
        floatingActionButton6.setLabelText(productDetailResponse.getDetails().get(5).getSub_cat_name());
        floatingActionButton7.setVisibility(View.VISIBLE);
        floatingActionButton7.setLabelText(productDetailResponse.getDetails().get(6).getSub_cat_name());
        floatingActionButton8.setVisibility(View.VISIBLE);
        floatingActionButton8.setLabelText(productDetailResponse.getDetails().get(7).getSub_cat_name());
        floatingActionButton9.setVisibility(View.VISIBLE);
        floatingActionButton9.setLabelText(productDetailResponse.getDetails().get(8).getSub_cat_name());
        floatingActionButton10.setVisibility(View.VISIBLE);
        floatingActionButton10.setLabelText(productDetailResponse.getDetails().get(9).getSub_cat_name());
        floatingActionButton1.setImageBitmap(textAsBitmap(floatingActionButton1.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton2.setImageBitmap(textAsBitmap(floatingActionButton2.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton3.setImageBitmap(textAsBitmap(floatingActionButton3.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton4.setImageBitmap(textAsBitmap(floatingActionButton4.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton5.setImageBitmap(textAsBitmap(floatingActionButton5.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton6.setImageBitmap(textAsBitmap(floatingActionButton6.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton7.setImageBitmap(textAsBitmap(floatingActionButton7.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton8.setImageBitmap(textAsBitmap(floatingActionButton8.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton9.setImageBitmap(textAsBitmap(floatingActionButton9.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
        floatingActionButton10.setImageBitmap(textAsBitmap(floatingActionButton10.getLabelText().toString().substring(0, 1), 30, Color.WHITE));
    }

    /**
     * Opens an HTTP connection to url, decodes the response body into a Bitmap and wraps it with
     * the system Resources. This is blocking network I/O, so Android throws
     * NetworkOnMainThreadException if it runs on the main thread. An IOException propagates to the
     * caller, and BitmapFactory.decodeStream returns null when the bytes are not an image.
     */
    private Drawable drawableFromUrl(String url) throws IOException {
        Bitmap bitmap;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.connect();
        InputStream input = connection.getInputStream();
        bitmap = BitmapFactory.decodeStream(input);
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**
     * Same fetch as drawableFromUrl, but it returns the raw Bitmap. An IOException is printed and
     * turned into a null result, and a body that cannot be decoded also gives null, so callers
     * must handle null.
     */
    public Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Registers every listener on this screen. The text watcher and the search action share one
     * rule: an empty field restores detailResponseArrayList, and a non-empty search runs
     * searchText. Each menu entry looks up the first row whose sub-category name matches its label
     * and scrolls there.
     */
    private void onClicks() {

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                materialDesignFAM.close(true);
                // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls.
                // The listener just closes the menu on the way.
                return false;
            }
        });
        switchveg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches reload with the current catId, so a category filter chosen in the
                // dialog survives a veg toggle.
                if (isChecked) {
                    foodtype = "1";
                    getProductList(catId, foodtype);

                } else {
                    foodtype = "";
                    getProductList(catId, foodtype);

                }
            }
        });
        ivfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCategoryList();

            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires the TextWatcher below, which hides the cancel button through
                // setCancelButton and restores the full list.
                et_search.setText("");
                iv_cancel.setVisibility(View.GONE);
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCancelButton();
                // Only an emptied field changes the list here. Non-empty text does not filter
                // while typing and waits for the search action.
                if (et_search.getText().toString().equalsIgnoreCase("")) {
                    Log.d("SettingAdapter>>>", "OnTextChanged");
                    // The size check avoids showing setAdapterWithList's "No data found" state
                    // before any products have loaded.
                    if (detailResponseArrayList.size() > 0) {
                        setAdapterWithList(detailResponseArrayList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and returning true consumes it. Any other
                // action returns false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (et_search.getText().toString().trim().isEmpty()) {
                        setAdapterWithList(detailResponseArrayList);
                        Log.d("SettingAdapter>>>", "setOnEdit");
                        hideKeyboard();
                    } else {
                        searchText(et_search.getText().toString().trim());
                        hideKeyboard();
                    }
                    return true;
                }
                return false;
            }
        });

        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // post runs the lookup on a later pass of the main loop, after any pending layout,
                // so smoothScrollToPosition acts on the list as it is laid out.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            // The first case-insensitive match is the sub-category's Header row,
                            // because setProductList adds each header before its products. For a
                            // header at index 5, entry 1 scrolls to exactly 5.
                            if (floatingActionButton1.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                recyclerView.smoothScrollToPosition(val);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            if (floatingActionButton2.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                // Entries 2 to 10 add 2 to the matched index, unlike entry 1. For
                                // example, a header found at 8 gives a scroll target of 10. The
                                // loop stops at the first match, and if no row matches, nothing
                                // scrolls and the menu stays open.
                                recyclerView.smoothScrollToPosition(val + 2);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            // Same lookup as entry 2, driven by entry 3's label and using the same
                            // +2 offset.
                            if (floatingActionButton3.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                recyclerView.smoothScrollToPosition(val + 2);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            // Same lookup as entry 2, driven by entry 4's label.
                            if (floatingActionButton4.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                recyclerView.smoothScrollToPosition(val + 2);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            if (floatingActionButton5.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                recyclerView.smoothScrollToPosition(val + 2);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            // Same lookup as entry 2, driven by entry 6's label. Because the scan
                            // reads detailResponseArrayList, it finds positions in the full list
                            // even while a search result is on screen.
                            if (floatingActionButton6.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                recyclerView.smoothScrollToPosition(val + 2);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            if (floatingActionButton7.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                recyclerView.smoothScrollToPosition(val + 2);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            if (floatingActionButton8.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                recyclerView.smoothScrollToPosition(val + 2);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            if (floatingActionButton9.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                recyclerView.smoothScrollToPosition(val + 2);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
        /**
         * @apiNote Manual scrolling on floating action button click
         */

        floatingActionButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < detailResponseArrayList.size(); i++) {
                            // Same lookup as entry 2, driven by entry 10's label.
                            if (floatingActionButton10.getLabelText().equalsIgnoreCase(detailResponseArrayList.get(i).getSub_cat_name())) {
                                Log.d("Val>>>", String.valueOf(i));
                                int val = i;
                                recyclerView.smoothScrollToPosition(val + 2);
                                materialDesignFAM.close(true);
                                break;
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * @apiNote Setting up cancel button
     */

    private void setCancelButton() {
        // Text that is only whitespace counts as empty here, so it hides the cancel button.
        if (et_search.getText().toString().trim().isEmpty()) {
            iv_cancel.setVisibility(View.GONE);
        } else {
            iv_cancel.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Keeps a product if the search text appears, ignoring case, in its name, description, sale
     * price or MRP. Before each kept product, getAndSetHierarchy adds that product's sub-category
     * header unless one is already present. For example, if the search matches two products under
     * "Starters", the result is [Starters header, product 1, product 2]. searchStr arrives trimmed
     * from the editor action.
     */
    void searchText(String searchStr) {
        searchListTemp.clear();
        for (AllProductDetailModel model : detailResponseArrayList) {
            // && binds tighter than ||, so each null check guards only its own field's contains
            // test.
            if (model.getProduct_name() != null && model.getProduct_name().toLowerCase().contains(searchStr.toLowerCase()) ||
                    model.getDescription() != null && model.getDescription().toLowerCase().contains(searchStr.toLowerCase()) ||
                    model.getSalePrice() != null && model.getSalePrice().toLowerCase().contains(searchStr.toLowerCase()) ||
                    model.getMRP() != null && model.getMRP().toLowerCase().contains(searchStr.toLowerCase())) {
                // The header has to be added before the product, so that the sticky header
                // decoration finds it above the product's row.
                getAndSetHierarchy(model);
                searchListTemp.add(model);
            }
        }
        // With no match, the list is hidden and the message is shown, but the adapter keeps its
        // previous list. The cart handlers therefore keep treating that previous list as the one
        // on screen.
        if (searchListTemp.size() > 0) {
            setAdapterWithList(searchListTemp);
            Log.d("SettingAdapter>>>", "searchTemp");
            nodatafound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodatafound.setVisibility(View.VISIBLE);
            nodatafound.setText("No match found for " + et_search.getText().toString().trim());
        }
        hideKeyboardFrom(getActivity());
    }

    /**
     * Builds a Header row from model's sub-category name and image, then adds it unless
     * searchListTemp already has a row with that sub-category name, ignoring case. The type test
     * is made on new_model, which was just set to Header, so the scan compares against every row,
     * header or product. Because a product is added straight after its header, a later product
     * from the same sub-category finds one and adds nothing.
     */
    private void getAndSetHierarchy(AllProductDetailModel model) {
        AllProductDetailModel new_model = new AllProductDetailModel();
        new_model.setSub_cat_name(model.getSub_cat_name());
        new_model.setSubcat_image(model.getSubcat_image());
        new_model.setType(ItemType.Header);

        boolean contains = false;
        for (int i = 0; i < searchListTemp.size(); i++) {
            if (new_model.getType() == ItemType.Header) {
                // Every row already in searchListTemp must have a non-null sub-category name, or
                // equalsIgnoreCase is called on null.
                if (searchListTemp.get(i).getSub_cat_name().equalsIgnoreCase(model.getSub_cat_name())) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
            searchListTemp.add(new_model);
        }
    }

    /**
     * Uses this screen's window token, so it also works when no view has focus.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard only after isSoftKeyboardShown reports it as shown. It uses the token of
     * the activity's focused view, so it needs a focused view: Activity.getCurrentFocus() returns
     * null when nothing has focus.
     */
    public void hideKeyboardFrom(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isSoftKeyboardShown(imm, et_search)) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Probes the keyboard state by sending a show request for v and reading the result code that
     * IMMResult collects. RESULT_UNCHANGED_SHOWN or RESULT_UNCHANGED_HIDDEN gives true, and any
     * other code, such as RESULT_SHOWN, gives false. The probe is itself a show request, so a
     * keyboard that was hidden may be asked to appear by this call.
     */
    public boolean isSoftKeyboardShown(InputMethodManager imm, View v) {
        IMMResult result = new IMMResult();
        imm.showSoftInput(v, 0, result);
        int res = result.getResult();
        return res == InputMethodManager.RESULT_UNCHANGED_SHOWN
                || res == InputMethodManager.RESULT_UNCHANGED_HIDDEN;
    }

    /**
     * Reads the location id from the arguments, resets both filters to none and loads the
     * unfiltered list. With no arguments, location_id stays null and no request is made.
     */
    private void getLocationId() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            location_id = bundle.getString("locationId");
            foodtype = "";
            catId = "";
            getProductList("", "");
        }

    }

    /**
     * The parameters shadow the fields of the same name. Callers pass the current catId and
     * foodtype, or "" for both on the first load. While offline, only a toast appears, and the
     * list on screen stays as it was.
     */
    private void getProductList(String catId, String foodType) {
        if (ConnectivityReceiverNew.isConnected()) {
            // The result comes back asynchronously through setProductList.
            productListPresenter.getProductList(user_id, location_id, catId, foodType, "", "", orderType);
        } else {
            Toast.makeText(context, "No internet Connection Available!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getCategoryList() {
        if (ConnectivityReceiverNew.isConnected()) {
            // The result comes back through setCategoryList, which opens the filter dialog.
            productListPresenter.getCategory("1", user_id);
        } else {
            Toast.makeText(context, "No internet Connection Available!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adjusts the host activity's toolbar through MainActivityFirst.getInstance(), so that
     * instance must exist when onCreateView runs. The logout control is shown only when the stored
     * MEMBERLOGINKEY value is "1".
     */
    private void setToolbar() {
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * Replaces this fragment in container_main with a new HomeDeliveryFragment, rather than
     * popping a back stack. The transaction adds nothing to the back stack, and the search text,
     * filters and list here are dropped.
     */
    @Override
    public void onBackPressed() {
        final HomeDeliveryFragment fragment = new HomeDeliveryFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();

    }

    /**
     * Builds a new adapter, layout manager and sticky-header decoration for a non-empty list. The
     * old decoration is removed first, so that repeated calls do not stack headers. Afterwards the
     * adapter's current list is the list passed in, and the cart handlers compare it with
     * searchListTemp to detect search mode. For an empty list, the old adapter is left in place
     * and "No data found" is shown.
     */
    private void setAdapterWithList(List<AllProductDetailModel> mainScreenModelList) {
        if (mainScreenModelList.size() > 0) {
            adapter = new RecyclerViewAdapter(getActivity(), mainScreenModelList, addToCartListener, responseQuantity, itemQuantityUpdateListener);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            if (kmHeaderItemDecoration != null) {
                recyclerView.removeItemDecoration(kmHeaderItemDecoration);
            }
            // The decoration is built from this adapter, so it must be rebuilt whenever the
            // adapter is replaced.
            kmHeaderItemDecoration = new KmHeaderItemDecoration(adapter);
            recyclerView.addItemDecoration(kmHeaderItemDecoration);
            recyclerView.setAdapter(adapter);
            adapter.submitList(mainScreenModelList);
            Log.d("mainScreenModelList>>", String.valueOf(mainScreenModelList.size()));
            nodatafound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodatafound.setVisibility(View.VISIBLE);
            nodatafound.setText("No data found");
        }
    }

    /**
     * Does nothing here. Connectivity is instead checked on demand through
     * ConnectivityReceiverNew.isConnected before each request.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    /**
     * Flattens the response into rows. For example, sub-category A with two products and B with
     * one give [A header, A1, A2, B header, B1], which is five rows. The rows are built from
     * scratch on each call, so cart state comes from the server's cartstatus and cartquantity
     * fields.
     */
    @Override
    public void setProductList(ProductDetailResponse productDetailResponse) {
        // The list is cleared before it is rebuilt, and the rebuilt list (or the empty state)
        // replaces a search showing from searchListTemp, whatever text et_search still holds.
        detailResponseArrayList.clear();

        for (int i = 0; i < productDetailResponse.getDetails().size(); i++) {
            // A Header row carries only the sub-category id, name and image, plus its type.
            AllProductDetailModel model = new AllProductDetailModel(productDetailResponse.getDetails().get(i).getSub_category_id(),
                    productDetailResponse.getDetails().get(i).getSub_cat_name(),
                    productDetailResponse.getDetails().get(i).getSubcat_image(),
                    ItemType.Header);
            detailResponseArrayList.add(model);
            for (int j = 0; j < productDetailResponse.getDetails().get(i).getProducts().size(); j++) {
                Log.d("Values123post", j + productDetailResponse.getDetails().get(i).getSub_cat_name());
                // Each Post row copies its sub-category's name and image, so that search and the
                // menu entries can match rows by sub-category name.
                AllProductDetailModel model1 = new AllProductDetailModel(productDetailResponse.getDetails().get(i).getSub_cat_name(), productDetailResponse.getDetails().get(i).getSubcat_image(),
                        ItemType.Post,
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getId(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getLinkedLocation(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getProduct_type(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getEan_code(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getProduct_name(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getCategory_id(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getSub_category_id(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getDescription(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getComposition(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getProduct_image(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getMin_order_qty(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getTablebooking(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getStatus(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getProductsortid(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getMRP(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getSalePrice(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getHomedelivery(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getC_SH(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getCartstatus(),
                        productDetailResponse.getDetails().get(i).getProducts().get(j).getCartquantity());
                detailResponseArrayList.add(model1);
            }

        }
        // An empty response leaves the adapter and the floating menu as they were, and shows the
        // empty state in place of the list.
        if (detailResponseArrayList.size() > 0) {
            setAdapterWithList(detailResponseArrayList);
            Log.d("Sizeeeee>>>", String.valueOf(productDetailResponse.getDetails().size()));
            // Passes the number of sub-categories, 2 in the example above, not the row count of 5.
            floatingMethodCall(productDetailResponse.getDetails().size(), productDetailResponse);
        } else {
            setAdapterWithList(detailResponseArrayList);
        }
        // The keyboard is hidden after every reload, including the reloads started by the veg
        // switch and the category filter.
        hideKeyboard();

    }


    @Override
    public void setCategoryList(CategoryResponse categoryResponse) {
        // The category list is requested only when the filter icon is tapped, and this callback
        // opens the dialog with it.
        showCategoryDialog(categoryResponse.getDetails());
    }

    /**
     * Creates a new dialog on each call and stores it in the field, so sendcatIdToMainScreen
     * dismisses the most recent one. The window is full width, as tall as its content and centred.
     * Clearing the filter resets catId and reloads, keeping the veg setting.
     */
    public void showCategoryDialog(List<CategoryDetailResponse> categoryList) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_categories);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        rv_categories = dialog.findViewById(R.id.rv_categories);
        TextView btn_clearfilter = dialog.findViewById(R.id.btn_clearfilter);
        btn_clearfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                catId = "";
                dialog.dismiss();
                getProductList(catId, foodtype);
            }
        });
        setRecyclerView(categoryList);
        dialog.show();
    }

    /**
     * Fills the dialog's list with a CategoryAdapter, which receives the current catId and this
     * fragment as its OnCategoryModified listener. A category picked there comes back through
     * sendcatIdToMainScreen.
     */
    private void setRecyclerView(List<CategoryDetailResponse> categoryList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_categories.setLayoutManager(layoutManager);
        getActivity().getSupportFragmentManager();
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), categoryList,
                HomeDeliveryDetailFragment.this, catId);
        rv_categories.setAdapter(adapter);
    }

    /**
     * Needs showCategoryDialog to have run first, so that dialog is not null. The chosen id
     * becomes the new catId, and the reload keeps the current veg setting.
     */
    @Override
    public void sendcatIdToMainScreen(String id) {
        dialog.dismiss();
        catId = id;
        getProductList(catId, foodtype);
    }

    /**
     * Finds the row in detailResponseArrayList whose id matches productId. If several match, the
     * last one wins, and if none match, selctedUpdatedPosition keeps its old value. Quantity "0"
     * goes to delItemToCart, and any other value goes to updateItemToCart, which parses it as an
     * int.
     */
    @Override
    public void onIncreaseItemQuantity(int position, String productId, String quantity, String action) {
        for (int i = 0; i < detailResponseArrayList.size(); i++) {
            if (productId.equalsIgnoreCase(detailResponseArrayList.get(i).getId())) {
                selctedUpdatedPosition = i;
            }
        }
        // The cart badge is refreshed before the request is sent, and again after a successful
        // response.
        MainActivityFirst.getInstance().getCartListBadgeCount();
        if (quantity.equalsIgnoreCase("0")) {
            delItemToCart(action, user_id, productId, "0", orderType, location_id);
        } else {
            updateItemToCart(action, user_id, productId, String.valueOf(quantity), orderType, location_id);
        }
    }

    @Override
    public void addItemToCart(String item_id, String quantity, String hotel_id) {

    }

    /**
     * Sends the new quantity for one product. "plus", ignoring case, shows the adding message, and
     * any other action shows the removing message. quantity must parse as an int, or
     * Integer.parseInt throws before any request is made.
     */
    private void updateItemToCart(String action, String user_id, String product_id,
                                  String quantity, String orderType, String locationId) {
        updateItemToCart = updateItemToCart + 1;
        if (action.equalsIgnoreCase("plus")) {
            Singleton.getinstance().showProgressDialog("Adding Item To cart...", getActivity());
        } else {
            Singleton.getinstance().showProgressDialog("Removing Item From cart...", getActivity());
        }

        // A new Retrofit service is created for each call, and enqueue delivers the callbacks
        // asynchronously.
        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<UpdateCartListResponse> call = apiService.updateItemToCart(user_id, product_id, Integer.parseInt(quantity), orderType, locationId);
        call.enqueue(new Callback<UpdateCartListResponse>() {
            @Override
            public void onResponse(Call<UpdateCartListResponse> call, Response<UpdateCartListResponse> response) {
                if (response.body() != null) {

                    Singleton.getinstance().closeProgressDialog();

                    // The status is compared as the text "true", ignoring case. Any other status
                    // shows the server's message, and the row is left unchanged.
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        MainActivityFirst.getInstance().getCartListBadgeCount();
                        updateItemToCart = 0;
                        Log.d("PosSentToIncResponse", String.valueOf(selctedUpdatedPosition));
                        // Search mode is decided by which list the adapter holds (the same row
                        // objects), not by the text in et_search: a reload shows the full list
                        // even with text there. In search mode the row is found by product id in
                        // searchListTemp. The rows in searchListTemp are the same objects as in
                        // detailResponseArrayList, so the full list sees the new quantity too.
                        if (adapter.getCurrentList().equals(searchListTemp)) {
                            for (int i = 0; i < searchListTemp.size(); i++) {
                                if (product_id.equalsIgnoreCase(searchListTemp.get(i).getId())) {
                                    // The row takes the quantity the server returns, not the
                                    // quantity that was requested, so the screen shows the
                                    // server's count.
                                    searchListTemp.get(i).setCartquantity(Integer.parseInt(response.body().getData().getQuantity()));
                                    adapter.notifyItemChanged(i);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            Log.d("SearchinhgText>>>", et_search.getText().toString().trim());
                            Log.d("SearchinhgText>>>product_id", product_id);
                        } else {
                            // Outside search mode, the row is found through
                            // selctedUpdatedPosition, which onIncreaseItemQuantity set before the
                            // request was sent.
                            detailResponseArrayList.get(selctedUpdatedPosition).
                                    setCartquantity(Integer.parseInt(response.body().getData().getQuantity()));
                            adapter.notifyItemChanged(selctedUpdatedPosition);
                            adapter.notifyDataSetChanged();
                        }


                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A response without a body, which Retrofit gives for a non-2xx status, closes
                    // the progress dialog and shows no message.
                    Singleton.getinstance().closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<UpdateCartListResponse> call, Throwable t) {
                // Only a failure whose message is exactly "Broken pipe" (ignoring case) is
                // retried. updateItemToCart counts attempts and is reset to 0 only on a "true"
                // status. With the check at <= 3, a request is tried at most 4 times: the count
                // runs 1, 2, 3, 4, and the fourth failure shows the toast. A failure with no
                // message is not retried.
                if ("Broken pipe".equalsIgnoreCase(t.getMessage())) {
                    if (updateItemToCart <= 3) {
                        updateItemToCart(action, user_id, product_id, quantity, orderType, location_id);
                    } else {
                        Toast.makeText(getActivity(), "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }

                } else {
                    Singleton.getinstance().closeProgressDialog();
                    Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                }
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Removes a product from the cart. Callers pass "0" as the quantity. Unlike the update, the
     * counter resets on any response with a body, whatever its status. With the check at <= 2, a
     * "Broken pipe" run is tried at most three times: the count goes 1, 2, 3, and after the third
     * failure the row is reset on screen as if the delete had succeeded, with no toast.
     */
    private void delItemToCart(String action, String user_id, String product_id,
                               String quantity, String orderType, String locationId) {
        delItemtoCartCount = delItemtoCartCount + 1;
        Singleton.getinstance().showProgressDialog("Deleting item from cart...", getActivity());

        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<DelCartListResponse> call = apiService.deleteCart(user_id, product_id, Integer.parseInt(quantity), orderType, locationId);
        call.enqueue(new Callback<DelCartListResponse>() {
            @Override
            public void onResponse(Call<DelCartListResponse> call, Response<DelCartListResponse> response) {
                if (response.body() != null) {

                    Singleton.getinstance().closeProgressDialog();
                    delItemtoCartCount = 0;
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        MainActivityFirst.getInstance().getCartListBadgeCount();
                        Log.d("PosSentToIncResponse", String.valueOf(selctedUpdatedPosition));
                        // The row is reset to zero quantity and status 0 only after the server
                        // confirms, or after the "Broken pipe" limit is reached.
                        updateListAfterDelete(product_id);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Singleton.getinstance().closeProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<DelCartListResponse> call, Throwable t) {
                if ("Broken pipe".equalsIgnoreCase(t.getMessage())) {
                    if (delItemtoCartCount <= 2) {
                        delItemToCart(action, user_id, product_id, "0", orderType, location_id);
                    } else {
                        Singleton.getinstance().closeProgressDialog();
                        updateListAfterDelete(product_id);
                    }

                } else {
                    Singleton.getinstance().closeProgressDialog();
                    Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Resets a row to quantity 0 and cart status 0. In search mode (the adapter holds
     * searchListTemp) the row is found by product id. Otherwise it uses selctedUpdatedPosition,
     * which must still be valid.
     */
    private void updateListAfterDelete(String product_id) {
        if (adapter.getCurrentList().equals(searchListTemp)) {
            for (int i = 0; i < searchListTemp.size(); i++) {
                if (product_id.equalsIgnoreCase(searchListTemp.get(i).getId())) {
                    searchListTemp.get(i).setCartquantity(0);
                    searchListTemp.get(i).setCartstatus(0);
                    adapter.notifyItemChanged(i);
                    adapter.notifyDataSetChanged();
                }
            }
            Log.d("SearchinhgText>>>", et_search.getText().toString().trim());
            Log.d("SearchinhgText>>>product_id", product_id);
        } else {
            detailResponseArrayList.get(selctedUpdatedPosition).setCartquantity(0);
            detailResponseArrayList.get(selctedUpdatedPosition).setCartstatus(0);
            adapter.notifyItemChanged(selctedUpdatedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a product to the cart for the first time. quantity is sent as text without parsing. On
     * a "true" status, the row is set to quantity 1 and cart status 1, whatever quantity was sent.
     * The limit matches the update path: with the check at <= 3, a "Broken pipe" run is tried at
     * most four times.
     */
    private void addFirstItemToCart(String user_id, String product_id, String quantity, String memcode, String orderType, String locationId) {
        addItemToCart = addItemToCart + 1;
        Singleton.getinstance().showProgressDialog("Adding Item To cart...", getActivity());

        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<UpdateCartListResponse> call = apiService.addToCartInitially(user_id, product_id, quantity, memcode, orderType, locationId);
        call.enqueue(new Callback<UpdateCartListResponse>() {
            @Override
            public void onResponse(Call<UpdateCartListResponse> call, Response<UpdateCartListResponse> response) {
                if (response.body() != null) {

                    Singleton.getinstance().closeProgressDialog();

                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        MainActivityFirst.getInstance().getCartListBadgeCount();
                        addItemToCart = 0;
                        Log.d("PosSentToIncResponse", String.valueOf(selctedUpdatedPosition));
                        if (adapter.getCurrentList().equals(searchListTemp)) {
                            for (int i = 0; i < searchListTemp.size(); i++) {
                                if (product_id.equalsIgnoreCase(searchListTemp.get(i).getId())) {
                                    searchListTemp.get(i).setCartquantity(1);
                                    searchListTemp.get(i).setCartstatus(1);
                                    adapter.notifyItemChanged(i);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            Log.d("SearchinhgText>>>", et_search.getText().toString().trim());
                            Log.d("SearchinhgText>>>product_id", product_id);
                        } else {
                            detailResponseArrayList.get(selctedUpdatedPosition).setCartquantity(1);
                            detailResponseArrayList.get(selctedUpdatedPosition).setCartstatus(1);
                            adapter.notifyItemChanged(selctedUpdatedPosition);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Singleton.getinstance().closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<UpdateCartListResponse> call, Throwable t) {
                if ("Broken pipe".equalsIgnoreCase(t.getMessage())) {
                    if (addItemToCart <= 3) {

                        // The retry reads the member code from Singleton again, rather than
                        // reusing the memcode argument.
                        addFirstItemToCart(user_id, product_id, quantity, Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), orderType, location_id);
                    } else {
                        Toast.makeText(getActivity(), "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }

                } else {
                    Singleton.getinstance().closeProgressDialog();
                    Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks connectivity first; when offline, a snack alert appears on viewGroup and nothing is
     * sent. The product is found by comparing productId, as text, with each row's id, and the last
     * match sets selctedUpdatedPosition. The member code comes from Singleton under the MEMCODE
     * key.
     */
    @Override
    public void addItemToCart(int productId, String quantity) {
        if (ConnectivityReceiverNew.isConnected()) {
            for (int i = 0; i < detailResponseArrayList.size(); i++) {
                if (String.valueOf(productId).equalsIgnoreCase(detailResponseArrayList.get(i).getId())) {
                    selctedUpdatedPosition = i;
                }
            }
            Log.d("PosSentToIncaddItemToCart", String.valueOf(selctedUpdatedPosition));
            addFirstItemToCart(user_id, String.valueOf(productId), quantity,
                    Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), orderType, location_id);
            Log.d("MEMCODE>>>", Singleton.getinstance().getValue(getActivity(), "MemcodeId"));
        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onSuccessfullyUpdateToCart() {

    }

    @Override
    public void onDecreaseItemQuantity(int itemPosition) {

    }

    @Override
    public void onSuccessfullyAddToCart() {
        // Refreshes the host activity's cart badge.
        MainActivityFirst.getInstance().getCartListBadgeCount();
    }
}
