/*
 * Shows one ledger bill. onCreateView reads the bill number, bill date and account code from the
 * arguments, converts the date to year-month-day form and passes all three to a
 * LedgerDetailPresenterImpl that holds this fragment as its LedgerDetailView. setLedgerDetail, the
 * LedgerDetailView callback, then fills the company header, the bill lines and the member block.
 * With no connection the request is skipped and a no-internet layout replaces the bill; retry
 * detaches and reattaches the fragment so onCreateView runs again. Print draws the scroll content
 * into a bitmap and saves it to the device image store once storage write permission is held.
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
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.LedgerDetailAdapter2;
import com.fentalin.chandigarhclub.interfaces.LedgerDetailView;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.CompDetails;
import com.fentalin.chandigarhclub.model.LedgerDetailResponse;
import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.presenter.LedgerDetailPresenter;
import com.fentalin.chandigarhclub.presenter.LedgerDetailPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LadgerDetailFragment2 extends BaseFragment implements OnBackPressedListener, LedgerDetailView {

    /**
     * Set by ButterKnife.bind in onCreateView; unbinding it in onDestroyView nulls every bound
     * view field, so no field may be touched after the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.comName)
    TextView comName;
    @BindView(R.id.comAddress)
    TextView comAddress;
    @BindView(R.id.comCityState)
    TextView comCityState;
    @BindView(R.id.billDate)
    TextView billDate;
    @BindView(R.id.recyclerViewBillDetail)
    RecyclerView recyclerViewBillDetail;


    @BindView(R.id.totalDrAmount)
    TextView totalDrAmount;
    @BindView(R.id.voucherNumber)
    TextView voucherNumber;

    Bitmap bitmap;
    @BindView(R.id.gstnumber)
    TextView gstnumber;

    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.memberName)
    TextView memberName;
    @BindView(R.id.memberAddress)
    TextView memberAddress;
    @BindView(R.id.memberCity)
    TextView memberCity;
    @BindView(R.id.mainLayouyt)
    RelativeLayout mainLayouyt;

    /**
     * The activity's content root, used as the parent view for the no-internet snackbar.
     */
    ViewGroup viewGroup;
    LedgerDetailPresenter ledgerDetailPresenter;
    /**
     * Filled from the fragment arguments; billdate keeps its display form for the header, while a
     * reformatted copy goes to the presenter.
     */
    String billnumber,actcode,billdate;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.billdetailTag)
    TextView billdetailTag;
    @BindView(R.id.printScreen)
    ImageView printScreen;

    // Storage Permissions variables
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Asked for together when write permission is missing, with REQUEST_EXTERNAL_STORAGE as the
     * request code.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public LadgerDetailFragment2() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references; the binding throws IllegalStateException if unbind is called
        // a second time.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ladger_detail2, container, false);
        unbinder = ButterKnife.bind(this, v);

        // android.R.id.content is the activity's root content frame, so the snackbar is anchored
        // to the whole screen, not just this fragment.
        viewGroup = getActivity().findViewById(android.R.id.content);
        // The layout manager is in place before setLedgerDetail supplies the adapter.
        setRecyclerView();
        ledgerDetailPresenter = new LedgerDetailPresenterImpl(getActivity(), this);

        // Without arguments all three values stay null; the null date then fails to parse below
        // and is sent empty.
        if (getArguments() != null) {

            billnumber = getArguments().getString("BillNumber");
            billdate = getArguments().getString("BillDate");
            actcode = getArguments().getString("AccountCode");

        }
        if (ConnectivityReceiverNew.isConnected()) {

            // For example, a day number, the full month name and a four-digit year, separated by
            // spaces, become year, two-digit month and two-digit day joined by dashes.
            String inputPattern = "dd MMMM yyyy";
            String outputPattern = "yyyy-MM-dd";

            // Locale.US lets English month names parse whatever the device language is.
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

            Date date = null;
            String formattedDate = null;

            try {
                // Parsing null throws NullPointerException, so it is caught along with
                // ParseException and date stays null.
                date = inputFormat.parse(billdate);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }

            // A missing or unreadable date is sent empty, and the server finds no bill for it.
            formattedDate = date == null ? "" : outputFormat.format(date);

            Log.i("TAG", "Formated Date 1: "+billdate);
            Log.i("TAG", "Formated Date: "+formattedDate);
            // The same bill number and account code from the arguments go with the reformatted
            // date.
            ledgerDetailPresenter.getLedgerDetail(billnumber,actcode,formattedDate);

        } else {
            // Offline, the print button and the bill area are hidden, leaving only the no-internet
            // layout and its retry button visible.
            printScreen.setVisibility(View.GONE);
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
            scrollView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);

        }

        return v;
    }


    private void setRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerViewBillDetail.setLayoutManager(llm);
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView,
        // so header, lines and totals move as one page.
        recyclerViewBillDetail.setNestedScrollingEnabled(false);

    }


    /**
     * Leaving the screen relies on the back stack pop; the removal before it acts on a newly built
     * instance, not on this one.
     */
    @Override
    public void onBackPressed() {
        LadgerDetailFragment2 fragment = new LadgerDetailFragment2();
        FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
        fragmentManager.popBackStack();
    }

    @Override
    public void setLedgerDetail(LedgerDetailResponse ledgerDetails) {

        Log.i("TAG", "onClicSSS: " + ledgerDetails.getLedDetails().size());

        // The adapter receives the whole response and builds the bill rows from it.
        LedgerDetailAdapter2 adapter = new LedgerDetailAdapter2(getActivity(),  ledgerDetails);
        recyclerViewBillDetail.setAdapter(adapter);


        int size = ledgerDetails.getLedDetails().size();

        // The total shows the voucher amount from the response as it is, without summing the
        // lines.
        totalDrAmount.setText(String.valueOf(ledgerDetails.getVoucherAmt()));


        CompDetails companyDetail = ledgerDetails.getCompDetails();

        comName.setText(companyDetail.getCompName());
        comAddress.setText(companyDetail.getCompAdress1());
        comCityState.setText(companyDetail.getCompCity());
        // The date and number in the header come from the arguments, so they show billdate in its
        // original display form.
        billDate.setText("Bill Date - " + billdate);
        voucherNumber.setText("Bill No - " + billnumber);

        gstnumber.setText("GSTIN: " + companyDetail.getCompGSTNo() + "  State Code :" + companyDetail.getCompGstStateCode());

        // Member name and address come from the profile JSON stored under MEMBERPROFILEDATA, not
        // from the ledger response.
        String memberData = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        MemberDetailResponse memberProfileDetail = new Gson().fromJson(memberData, MemberDetailResponse.class);

        // Gson returns null for null or empty JSON, so the member fields are filled only when
        // stored profile data exists; otherwise they keep their layout text.
        if (!TextUtils.isEmpty(memberData)) {
            memberName.setText(memberProfileDetail.getMemberFirstName() + " " + memberProfileDetail.getMemberLastName());
            memberAddress.setText(memberProfileDetail.getAddress1());
            memberCity.setText(memberProfileDetail.getCityName());
        }
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.printScreen, R.id.retryBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.printScreen:
                Log.i("TAG", "takeScreenshot: hhhh");
                verifyStoragePermissions(getActivity());
                break;
            case R.id.retryBtn:
                // Detach and attach rebuild the view, so onCreateView checks connectivity and
                // requests the bill again; the step is skipped once the fragment has no activity.
                if (getActivity() != null)
                    getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();

                break;
        }
    }


    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // When permission is missing this call only makes the request, so a capture happens only
        // on a tap made while permission is already held.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            // Sized from the scroll view's first child, the bitmap covers the full scrollable
            // content, not just the visible part of the screen.
            Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
            //Save bitmap
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Image" , "Captured ScreenShot");
            Toast.makeText(getActivity(), "Screen Captured.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Makes an ARGB_8888 bitmap of the given width and height, paints the view's background into
     * it, or plain white when there is none so transparent areas do not come out clear, then draws
     * the view on top.
     */
    private Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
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
