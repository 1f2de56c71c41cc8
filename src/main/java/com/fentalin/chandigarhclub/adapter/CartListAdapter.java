/*
 * Renders cart rows from a list of cart entries and turns taps into callbacks instead of changing
 * the data itself. onBindViewHolder fills the name, description, prices, quantity, veg marker and
 * optional picture from each entry's product data, then wires the minus, plus and add buttons.
 * Minus and plus both call the quantity listener with the new count and a "minus" or "plus" label,
 * and the add button calls the cart listener. The adapter keeps the caller's list and never writes
 * to it, so the caller must update the list and notify the adapter before a row shows a new
 * quantity.
 */
package com.fentalin.chandigarhclub.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.interfaces.ItemQuantityUpdateListener;
import com.fentalin.chandigarhclub.model.cartresponse.CartResponseData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.ViewHolder> {
    FragmentActivity activity;
    /**
     * Every bind and click reads this list by index, and getItemCount is its size, so it must not
     * shrink while a click can still fire with an older position.
     */
    private ArrayList<CartResponseData> cartResponseDataArrayList;
    OnItemClickListener mItemClickListener;
    ItemQuantityUpdateListener itemQuantityUpdateListener;
    /**
     * Receives the add button tap; this adapter calls only its two-argument overload.
     */
    AddToCartListenerOrDeleteItemFromWishlistListener addToCartListenerOrDeleteItemFromWishlistListener;

    /**
     * Constructor of the cart adapter
     */

    public CartListAdapter(final FragmentActivity activity, AddToCartListenerOrDeleteItemFromWishlistListener addToCartListenerOrDeleteItemFromWishlistListener, ArrayList<CartResponseData> cartResponseDataArrayList, ItemQuantityUpdateListener itemQuantityUpdateListener) {
        this.activity = activity;
        this.cartResponseDataArrayList = cartResponseDataArrayList;
        // Calling size here makes a null list fail at construction rather than at first layout.
        Log.i("TAG", "NotificationListAdapter: " + cartResponseDataArrayList.size());
        this.itemQuantityUpdateListener = itemQuantityUpdateListener;
        this.addToCartListenerOrDeleteItemFromWishlistListener = addToCartListenerOrDeleteItemFromWishlistListener;
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public CartListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving the attaching to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cartitem, parent, false);
        return new ViewHolder(v);

    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder mainHolder, final int position) {
        mainHolder.tv_productname.setText(cartResponseDataArrayList.get(position).getProduct_data().getProduct_name());
        mainHolder.tv_description.setText(cartResponseDataArrayList.get(position).getProduct_data().getDescription());
        // Each price is the R.string.rs text joined to the raw model string, with no number
        // formatting or rounding applied.
        mainHolder.tvmrp.setText(activity.getResources().getString(R.string.rs) + cartResponseDataArrayList.get(position).getProduct_data().getMRP());
        mainHolder.tvsaleprice.setText(activity.getResources().getString(R.string.rs) + cartResponseDataArrayList.get(position).getProduct_data().getSalePrice());
        // Quantity is a String in the model, so setText takes it as text; it is not treated as a
        // resource id.
        mainHolder.itemQuantity.setText(cartResponseDataArrayList.get(position).getQuantity());
        // Prices are compared as text, ignoring case. "100" and "100.00" count as different, so
        // the sale price is shown and MRP is struck through. Equal prices clear the strike a
        // recycled row may carry.
        if (cartResponseDataArrayList.get(position).getProduct_data().getMRP().equalsIgnoreCase(cartResponseDataArrayList.get(position).getProduct_data().getSalePrice())) {
            mainHolder.tvsaleprice.setVisibility(View.GONE);
            mainHolder.tvmrp.setPaintFlags(mainHolder.tvmrp.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mainHolder.tvsaleprice.setVisibility(View.VISIBLE);
            mainHolder.tvmrp.setPaintFlags(mainHolder.tvmrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Product type "1" selects the veg drawable and any other value selects the non-veg
        // drawable; a null type throws on equalsIgnoreCase.
        if (cartResponseDataArrayList.get(position).getProduct_data().getProduct_type().equalsIgnoreCase("1")) {
            mainHolder.ivcategory.setImageDrawable(activity.getResources().getDrawable(R.drawable.vegimage));
        } else {
            mainHolder.ivcategory.setImageDrawable(activity.getResources().getDrawable(R.drawable.nonvegimage));
        }
        // The second marker uses the same test, so both icons always show the same drawable.
        if (cartResponseDataArrayList.get(position).getProduct_data().getProduct_type().equalsIgnoreCase("1")) {
            mainHolder.ivvegornot.setImageDrawable(activity.getResources().getDrawable(R.drawable.vegimage));
        } else {
            mainHolder.ivvegornot.setImageDrawable(activity.getResources().getDrawable(R.drawable.nonvegimage));
        }
        // With a non-null, non-empty image URL the picture frame is shown and the category icon
        // hidden; otherwise the reverse. Both branches set both views, so a recycled row does not
        // keep the previous row's state. Picasso loads the image into iv_dishpic asynchronously.
        if (cartResponseDataArrayList.get(position).getProduct_data().getProduct_image() != null && !cartResponseDataArrayList.get(position).getProduct_data().getProduct_image().isEmpty()) {
            mainHolder.llimage.setVisibility(View.VISIBLE);
            mainHolder.ivcategory.setVisibility(View.GONE);
            Picasso.with(activity).load(cartResponseDataArrayList.get(position).getProduct_data().getProduct_image()).into(mainHolder.iv_dishpic);
        } else {
            mainHolder.llimage.setVisibility(View.GONE);
            mainHolder.ivcategory.setVisibility(View.VISIBLE);
        }

        // The listeners capture the position from bind time, so a tap acts on that index of the
        // list as it stands when tapped.
        mainHolder.minusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: quantity "3" sends "2", and quantity "1" sends "0" because the guard
                // tests the old value; quantity "0" sends nothing. A quantity that is not a number
                // makes parseInt throw NumberFormatException.
                int i = Integer.parseInt(cartResponseDataArrayList.get(position).getQuantity()) - 1;
                if (Integer.parseInt(cartResponseDataArrayList.get(position).getQuantity()) > 0)
                    itemQuantityUpdateListener.onIncreaseItemQuantity(position, cartResponseDataArrayList.get(position).getProduct_data().getId(), String.valueOf(i), "minus");

                Log.d("PosSentToIncUpdate",String.valueOf(position));
                Log.d("PosSentToIncQuantity",String.valueOf(i));
            }
        });
        mainHolder.plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("PosSentToIncUpdate",String.valueOf(position));
                // Plus has no upper bound: quantity "5" sends "6" with "plus" through the same
                // callback that minus uses.
                int i = Integer.parseInt(cartResponseDataArrayList.get(position).getQuantity()) + 1;
                itemQuantityUpdateListener.onIncreaseItemQuantity(position, cartResponseDataArrayList.get(position).getProduct_data().getId(), String.valueOf(i), "plus");
                Log.d("PosSentToIncQuantity",String.valueOf(Integer.parseInt(cartResponseDataArrayList.get(position).getQuantity()) + 1));

            }
        });
        mainHolder.addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always asks for a quantity of "1", identified by list position and not by
                // product id.
                addToCartListenerOrDeleteItemFromWishlistListener.addItemToCart(position, "1");
                Log.d("PosSentToIncFirst",String.valueOf(position));
            }
        });
    }

    /**
     * Return the size of your dataset (invoked by the layout manager
     */
    @Override
    public int getItemCount() {
        return cartResponseDataArrayList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    /**
     * View holder to display each RecylerView item
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_dishpic, minusIcon, plusIcon;
        public TextView tv_productname, tv_description, tvmrp, tvsaleprice, itemQuantity, addtocart;
        public ImageView ivvegornot, ivcategory;
        private RelativeLayout updateLayout, llimage;

        /**
         * Each view is looked up by id, and a view missing from the layout leaves its field null,
         * so a bind that touches that field throws.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            iv_dishpic = itemView.findViewById(R.id.iv_dishpic);
            tv_productname = itemView.findViewById(R.id.tv_productname);
            tv_description = itemView.findViewById(R.id.tv_description);
            tvmrp = itemView.findViewById(R.id.tvmrp);
            tvsaleprice = itemView.findViewById(R.id.tvsaleprice);
            addtocart = itemView.findViewById(R.id.addtocart);
            llimage = itemView.findViewById(R.id.llimage);
            ivvegornot = itemView.findViewById(R.id.ivvegornot);
            ivcategory = itemView.findViewById(R.id.ivcategory);
            updateLayout = itemView.findViewById(R.id.updateLayout);
            minusIcon = itemView.findViewById(R.id.minusIcon);
            plusIcon = itemView.findViewById(R.id.plusIcon);
            itemQuantity = itemView.findViewById(R.id.itemQuantity);

        }

    }

    /**
     * Listener to check add to cart or delete item from wishlist
     */
    public interface AddToCartListenerOrDeleteItemFromWishlistListener {
        /**
         * Implementers must provide this overload, keyed by inventory id and type, although this
         * adapter never calls it.
         */
        void addItemToCart(String inventoryID, String quantity, String type);

        void addItemToCart(int pos, String quantity);
    }

    /**
     * ItemClick custom interface
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
