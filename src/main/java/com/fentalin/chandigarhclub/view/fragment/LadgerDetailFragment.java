/*
 * Shows one ledger bill: member and company details, the bill lines, tax, cess and discount totals
 * and the grand total. onCreateView reads BillNumber, BillDate and AccountCode from the arguments,
 * reformats the date and asks LedgerDetailPresenterImpl for the bill; the presenter answers
 * through setLedgerDetail, which fills the views. Without a connection the no-internet layout is
 * shown instead, and its retry button detaches and reattaches the fragment so onCreateView runs
 * again. The print icon saves a bitmap of the whole scroll content to the media store once write
 * storage permission is granted.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.LedgerDetailAdapter;
import com.fentalin.chandigarhclub.interfaces.LedgerDetailView;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.CompDetails;
import com.fentalin.chandigarhclub.model.LedgerDetailResponse;
import com.fentalin.chandigarhclub.presenter.LedgerDetailPresenter;
import com.fentalin.chandigarhclub.presenter.LedgerDetailPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LadgerDetailFragment extends BaseFragment implements OnBackPressedListener, LedgerDetailView {

    @BindView(R.id.memberName)
    TextView memberName;
    @BindView(R.id.memberAddress)
    TextView memberAddress;
    @BindView(R.id.memberCity)
    TextView memberCity;
    @BindView(R.id.recyclerViewBillDetail)
    RecyclerView recyclerViewBillDetail;
    @BindView(R.id.totalRate)
    TextView totalRate;
    @BindView(R.id.totalQty)
    TextView totalQty;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.tax1)
    TextView tax1;
    @BindView(R.id.tax2)
    TextView tax2;
    @BindView(R.id.comName)
    TextView comName;
    @BindView(R.id.comAddress)
    TextView comAddress;
    @BindView(R.id.comCityState)
    TextView comCityState;
    @BindView(R.id.billDate)
    TextView billDate;
    @BindView(R.id.voucherNumber)
    TextView voucherNumber;
    @BindView(R.id.secondItemName)
    TextView secondItemName;
    @BindView(R.id.thirdItemName)
    TextView thirdItemName;
    @BindView(R.id.fourthItemName)
    TextView fourthItemName;
    @BindView(R.id.fifthItemName)
    TextView fifthItemName;
    @BindView(R.id.finalTotal)
    TextView finalTotal;
    @BindView(R.id.mainLayouyt)
    RelativeLayout mainLayouyt;
    @BindView(R.id.totalCess)
    TextView totalCess;
    @BindView(R.id.totalDiscount)
    TextView totalDiscount;
    @BindView(R.id.grandTotalLayout)
    LinearLayout grandTotalLayout;
    @BindView(R.id.printScreen)
    ImageView printScreen;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.gstnumber1)
    TextView gstnumber;
    @BindView(R.id.tax1Layout)
    LinearLayout tax1Layout;
    @BindView(R.id.tax2Layout)
    LinearLayout tax2Layout;
    @BindView(R.id.totalCessLayout)
    LinearLayout totalCessLayout;
    @BindView(R.id.totalDiscountLayout)
    LinearLayout totalDiscountLayout;
    @BindView(R.id.billdetailTag)
    TextView billdetailTag;
    @BindView(R.id.middleLayout)
    LinearLayout middleLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    Unbinder unbinder;
    LedgerDetailPresenter ledgerDetailPresenter;
    ViewGroup viewGroup;
    /**
     * Raw argument values: billdate keeps its "dd MMMM yyyy" form for display in setLedgerDetail,
     * while the request gets the reformatted copy.
     */
    String billnumber, billdate, actcode;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.main)
    LinearLayout main;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, under request code 1, when write access is
     * missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    Bitmap bitmap;

    public LadgerDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ladger_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The activity's content view serves as the parent for snackbars from this screen.
        viewGroup = getActivity().findViewById(android.R.id.content);
        setRecyclerView();
        // The presenter gets this fragment as its LedgerDetailView, so results come back through
        // setLedgerDetail.
        ledgerDetailPresenter = new LedgerDetailPresenterImpl(getActivity(), this);
        if (getArguments() != null) {
            billnumber = getArguments().getString("BillNumber");
            billdate = getArguments().getString("BillDate");
            actcode = getArguments().getString("AccountCode");

        }
        if (ConnectivityReceiverNew.isConnected()) {
        // Locale.US lets English month names parse on any device language; the target form is
        // year-month-day digits, as in 2 followed by dashes: a day, full month name and year
        // becomes yyyy-MM-dd.
        DateFormat originalFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String formattedDate;
        try {
            // A null billdate throws NullPointerException here, which is caught along with
            // ParseException so date stays null.
            date = originalFormat.parse(billdate);

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // A missing or unreadable date is sent empty, and the server finds no bill for it.
        formattedDate = date == null ? "" : targetFormat.format(date);
            Log.i("TAG", "Formated Date 1: " + billdate);
            Log.i("TAG", "Formated Date: " + formattedDate);

            ledgerDetailPresenter.getLedgerDetail(billnumber, actcode, formattedDate);
        } else {
            // Offline, the print icon is hidden too, since there is no bill to capture.
            printScreen.setVisibility(View.GONE);
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
            scrollView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewBillDetail.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView and its full
        // height lies inside the scroll content that the screenshot captures.
        recyclerViewBillDetail.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        LadgerDetailFragment ladgerDetailFragment = new LadgerDetailFragment();

        FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        mFragmentTransaction.remove(ladgerDetailFragment);
        mFragmentTransaction.commit();
        // Popping the back stack returns to whichever screen opened this bill.
        mFragmentManager.popBackStack();
    }

    @Override
    public void setLedgerDetail(LedgerDetailResponse ledgerDetailResponse) {
        Log.i("TAG", "onClicSSS: " + ledgerDetailResponse.getVoucherNo());

        LedgerDetailAdapter ledgerDetailAdapter = new LedgerDetailAdapter(getActivity(), ledgerDetailResponse.getBillDetails());
        recyclerViewBillDetail.setAdapter(ledgerDetailAdapter);
        double total_taxOne = ledgerDetailResponse.getTotalTax1();
        double total_taxTwo = ledgerDetailResponse.getTotalTax2();
        double total_cess = ledgerDetailResponse.getTotalCess();
        int total_discount = ledgerDetailResponse.getTotalDisc();

        // Each total row is shown only when nonzero and then formatted with two decimals, so 12.5
        // shows as "12.50"; a zero hides its whole row.
        if (total_taxOne != 0) {
            tax1.setText(String.format("%.2f", total_taxOne));
        } else {
            tax1Layout.setVisibility(View.GONE);
        }
        if (total_taxTwo != 0) {
            tax2.setText(String.format("%.2f", total_taxTwo));
        } else {
            tax2Layout.setVisibility(View.GONE);
        }
        if (total_cess != 0) {
            totalCess.setText(String.format("%.2f", total_cess));
        } else {
            totalCessLayout.setVisibility(View.GONE);
        }
        if (total_discount != 0) {
            // The discount is an int, and %.2f accepts only floating-point values, so it is cast
            // first: 15 shows as "15.00".
            totalDiscount.setText(String.format("%.2f", (double) total_discount));
        } else {
            totalDiscountLayout.setVisibility(View.GONE);
        }

        int size = ledgerDetailResponse.getBillDetails().size();

        Log.i("TAG", "setLedgerDetailSize: " + ledgerDetailResponse.getBillDetails().get(1).getQty());
        Log.i("TAG", "setLedgerDetailSize: " + ledgerDetailResponse.getBillDetails().get(1).getAmount());
        // The last bill detail entry carries the totals
        totalQty.setText(String.valueOf(ledgerDetailResponse.getBillDetails().get(size - 1).getQty()));
        Log.i("TAG", "setLedgerDetailSize: " + ledgerDetailResponse.getBillDetails().get(size - 1).getQty());
        totalAmount.setText(String.valueOf(ledgerDetailResponse.getBillDetails().get(size - 1).getAmount()));


        CompDetails compDetails = ledgerDetailResponse.getCompDetails();
        comName.setText(compDetails.getCompName());
        comAddress.setText(compDetails.getCompAdress1());
        comCityState.setText(compDetails.getCompCity());
        // The date and bill number shown are the ones passed in as arguments, not values from the
        // response.
        billDate.setText("Bill Date - " + billdate);
        voucherNumber.setText("Bill No - " + billnumber);
        finalTotal.setText(String.valueOf(ledgerDetailResponse.getVoucherAmt()));

        memberName.setText(ledgerDetailResponse.getMemDetails().getMemberName());
        memberAddress.setText(ledgerDetailResponse.getMemDetails().getMemberAddress1());
        memberCity.setText(ledgerDetailResponse.getMemDetails().getMemberCity());
        // The GST line joins the company's GST number and state code with fixed labels.
        gstnumber.setText("GSTIN: "+compDetails.getCompGSTNo() + "  State Code :" +compDetails.getCompGstStateCode());
    }

    @OnClick({R.id.printScreen, R.id.retryBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.printScreen:
                Log.i("TAG", "takeScreenshot: hhhh");
                verifyStoragePermissions(getActivity());
                break;
            case R.id.retryBtn:
                if (getActivity() != null) {
                    // Detaching and reattaching rebuilds the view, so onCreateView checks the
                    // connection again and, if connected, requests the bill again.
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .detach(LadgerDetailFragment.this)
                            .attach(LadgerDetailFragment.this)
                            .commit();
                }
                break;
        }
    }

    /**
     * Only write permission is checked; when it is missing the user is prompted and nothing is
     * captured, so the icon must be tapped again after granting.
     */
    public void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {

            // The size comes from the scroll view's child, so the bitmap covers the full bill, not
            // just the visible part.
            Bitmap capturedBitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());


            // The capture is stored in the device's image collection with the title "Image".
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), capturedBitmap, "Image", "Captured ScreenShot");
            Toast.makeText(getActivity(), "Screen Captured.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Allocates an ARGB_8888 bitmap of the given width and height, at 4 bytes per pixel, so 1080
     * by 5000 takes about 21.6 MB. It paints the view's background, or white when there is none,
     * and then the view on top.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();

        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        return returnedBitmap;
    }
}
