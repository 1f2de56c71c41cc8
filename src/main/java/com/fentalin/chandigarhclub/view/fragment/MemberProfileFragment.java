/*
 * Shows a member's profile and account balance, and sends the member on to account detail,
 * statement, payment or a prefilled mail. onCreateView creates the presenter and may ask it for
 * promotions. Online, it fetches the profile and balance; offline, it restores them from JSON
 * strings kept in the Singleton store. The presenter reports back through setMemberProfile,
 * setMemberBalance and onSuccessfullyPermotion. The first two also write their input back to that
 * store, so a later offline start shows the last responses. Fields filled by those callbacks are
 * read by the click handler, so a click that comes before the callbacks sees null values.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.MemberBalanceResponse;
import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.model.PromotionResponse;
import com.fentalin.chandigarhclub.presenter.MemberProfilePresenter;
import com.fentalin.chandigarhclub.presenter.MemberProfilePresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.MemberProfileView;
import com.squareup.picasso.Picasso;

public class MemberProfileFragment extends BaseFragment implements MemberProfileView, OnBackPressedListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the bound
     * view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.header_cover_image)
    ImageView headerCoverImage;
    @BindView(R.id.user_profile_photo)
    ImageView userProfilePhoto;
    @BindView(R.id.add_friend)
    ImageView addFriend;
    @BindView(R.id.logout1)
    ImageView logout1;
    @BindView(R.id.welcome)
    TextView welcome;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.memcode)
    TextView memcode;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;
    @BindView(R.id.account_detail)
    TextView accountDetail;
    @BindView(R.id.account_statement)
    TextView accountStatement;
    @BindView(R.id.pay_now)
    TextView payNow;
    MemberProfilePresenter memberProfilePresenter;
    /**
     * Last profile passed to setMemberProfile. It stays null until then, which the statement click
     * checks; the locals of the same name in onCreateView do not set it.
     */
    MemberDetailResponse memberDetailResponse;
    String membername;
    /**
     * Balance text with its "Cr. " or "Dr. " prefix, e.g. "Dr. 250.00". It is null until a balance
     * with true status has been shown, and it is passed to the statement screen as its Balance
     * argument.
     */
    String memBalance;
    String MemCode;
    String BirthDate;
    String FatherName;
    String CategoryName;
    String address;
    String CityName;
    String MobileNo;
    String EmailID;
    String Name;
    /**
     * Unsigned two-decimal debit amount. Only the debit branch of setMemberBalance writes it, so a
     * credit balance leaves it at "" or at an earlier value.
     */
    String payNowBalance = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_member_profile_fragment, container, false);
        // Binding has to come first: the offline branch below calls setMemberProfile and
        // setMemberBalance directly, and they write to these bound views.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        memberProfilePresenter = new MemberProfilePresenterImpl(getActivity(), this);
        // Promotions are requested only when the caller passed PromotionShow as true; the result
        // arrives in onSuccessfullyPermotion.
        if (getArguments() != null) {
            if (getArguments().getBoolean("PromotionShow")) {
                memberProfilePresenter.getApppromotions(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()));
            }
        }
        // When online, the balance is requested here with true and again with false in whichever
        // branch below runs.
        if (ConnectivityReceiverNew.isConnected()) {
            memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), true);

            // Only when no profile is cached is it fetched; otherwise the cached copy is shown at
            // once and the balance is still refreshed.
            if (TextUtils.isEmpty(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name()))) {
                memberProfilePresenter.getMemberProfileData(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), true);
                memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), false);
            } else {
                // This string is the JSON that setMemberProfile wrote, and showing it writes the
                // same cache again.
                String data = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
                Log.e("plain", data);
                Gson gson = new Gson();
                MemberDetailResponse memberDetailResponse = gson.fromJson(data, MemberDetailResponse.class);
                setMemberProfile(memberDetailResponse);
                memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), false);
            }
        } else {
            // Offline, both the profile and the balance come only from the cached JSON.
            showSnackAlert(category, getString(R.string.dialog_message_no_internet));
            String data = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
            Log.e("plain", data);
            Gson gson = new Gson();
            MemberDetailResponse memberDetailResponse = gson.fromJson(data, MemberDetailResponse.class);
            // Before any profile was cached there is none to show.
            if (memberDetailResponse != null) {
                setMemberProfile(memberDetailResponse);
            }

            // The cached balance is passed on without a null check. A null response fails inside
            // setMemberBalance's try and is caught there.
            String balanceData = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ACCOUNTBALANCEDATA.name());
            Log.e("plain", balanceData);
            Gson gson1 = new Gson();
            MemberBalanceResponse memberBalanceResponse = gson1.fromJson(balanceData, MemberBalanceResponse.class);
            setMemberBalance(memberBalanceResponse);
        }
        return view;
    }


    /**
     * Reaches the host activity's toolbar views through its static instance. This screen hides the
     * member login image and the calendar, and shows the title "Details", logout, the notification
     * list and notLogout.
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Details");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void showSnackAlert(View v, String message) {

        // The snackbar is attached to the activity's content root, with a red background, white
        // text and short duration.
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message,
                Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);

        ((TextView) group.findViewById(
                R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all six clickable views and branches on the view id. Each screen change
     * replaces container_main and commits without adding to the back stack.
     */
    @OnClick({R.id.account_detail, R.id.account_statement, R.id.pay_now, R.id.queryBtn, R.id.feedbackBtn, R.id.bookingBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_detail:
                AccountDetailFragment accountDetailFragment = new AccountDetailFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, accountDetailFragment).commit();
                break;
            case R.id.account_statement:
                // The statement needs the stored profile. Until setMemberProfile has run, this
                // shows an error and stays on this screen.
                if (memberDetailResponse == null) {
                    showSnackAlert(accountStatement, getString(R.string.err_message));
                    break;
                }
                String firstName = memberDetailResponse.getMemberFirstName();
                String middleName = memberDetailResponse.getMemberMiddleName();
                String lastName = memberDetailResponse.getMemberLastName();
                String category = memberDetailResponse.getCategoryName();
                String memberid = memberDetailResponse.getMemCode();

                Fragment fragment = new AccountStatementFragment();
                Bundle bundle = new Bundle();
                // Name parts are joined with single spaces as stored, so first "A", middle "" and
                // last "C" give "A  C".
                bundle.putString("Name", firstName + " " + middleName + " " + lastName);
                bundle.putString("Category", category);
                bundle.putString("MemberId", memberid);
                // memBalance may still be null if no balance has been shown yet.
                bundle.putString("Balance", memBalance);
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
                break;
            case R.id.queryBtn:
                Log.i("TAG", "onViewClickedName: " + membername);
                // MemCode and membername stay null until a profile with true status has been
                // shown; once it has, the subject reads like "Query From :M1 A B C".
                shareToGMail(new String[]{"info@memberclub.example "}, "Query From :" + MemCode + " " + membername, "");
                break;
            case R.id.feedbackBtn:
                shareToGMail(new String[]{"info@memberclub.example "}, "Feedback From :" + MemCode + " " + membername, "");
                break;
            case R.id.bookingBtn:
                shareToGMail(new String[]{"info@memberclub.example "}, "Booking Request From :" + MemCode + " " + membername, "");
                break;
            case R.id.pay_now:
                PayNowFragmentNew payNowFragment = new PayNowFragmentNew();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, payNowFragment).commit();
                break;

        }
    }

    /**
     * Opens a mail composer with the given recipients, subject and body, pointed at a Gmail
     * activity when one is found; with no mail app, says so.
     */
    public void shareToGMail(String[] email, String subject, String message) {
        // ACTION_SENDTO with a mailto: URI limits resolution to mail handlers.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);

        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        // setType clears the data URI set above, so mailto: is set again after the extras.
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        emailIntent.setData(Uri.parse("mailto:"));

        // Prefer the Gmail app when it is installed
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(emailIntent, 0);
        // The last matching activity whose package ends in ".gm" or whose class name contains
        // "gmail" wins. If none matches, the intent stays implicit and the system picks the
        // handler.
        ResolveInfo best = null;
        for(ResolveInfo info : resInfos)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        // With no mail handler, startActivity throws ActivityNotFoundException, which is turned
        // into a snackbar.
        try {
            getActivity().startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            showSnackAlert(accountStatement, "No mail app found");
        }
    }

    /**
     * Called by the presenter and by onCreateView with a cached profile. The response is saved as
     * the cached JSON before its status is read, so even a false-status response replaces the
     * cache.
     */
    @Override
    public void setMemberProfile(MemberDetailResponse memberDetailResponse) {
        this.memberDetailResponse = memberDetailResponse;
        Gson gson = new Gson();
        String json = gson.toJson(memberDetailResponse, MemberDetailResponse.class);
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name(), json);
        Log.i("TAG", "setMemberProfile: " + memberDetailResponse.getMemberFirstName());
        try {
            // A null status, or a null getter result that is dereferenced below, throws inside
            // this try and is caught, so the views are not updated.
            Boolean status = memberDetailResponse.getStatus();
            Log.d("status", status.toString());
            if (status.equals(true)) {
                MemCode = memberDetailResponse.getMemCode();
                Log.d("MemCode", MemCode.toString());
                String ProfileImageUrl = memberDetailResponse.getImagePath();
                // The photo is loaded only for a non-empty URL, and Picasso fills userProfilePhoto
                // asynchronously.
                if (!TextUtils.isEmpty(ProfileImageUrl)) {
                    Picasso.with(getActivity()).load(ProfileImageUrl).into(userProfilePhoto);
                }
                BirthDate = memberDetailResponse.getBirthDate();
                String MemberFirstName = memberDetailResponse.getMemberFirstName();
                String MemberMiddletName = memberDetailResponse.getMemberMiddleName();
                String MemberLastName = memberDetailResponse.getMemberLastName();
                FatherName = memberDetailResponse.getFatherName();
                CategoryName = memberDetailResponse.getCategoryName();
                String CorporatedName = memberDetailResponse.getCorporateName();
                String Address1 = memberDetailResponse.getAddress1();
                String Address2 = memberDetailResponse.getAddress2();
                String Address3 = memberDetailResponse.getAddress3();
                CityName = memberDetailResponse.getCityName();
                String StateName = memberDetailResponse.getStateName();
                String Phone1 = memberDetailResponse.getPhone1();
                String Phone2 = memberDetailResponse.getPhone2();
                membername = MemberFirstName + " " + MemberMiddletName + " " + MemberLastName;
                MobileNo = memberDetailResponse.getMobileNo();
                EmailID = memberDetailResponse.getEmailID();


                // When exactly one part is empty and the other two are not, only those two are
                // joined, e.g. "", "B", "C" give "B,C". Every other case joins all three, e.g.
                // "A", "", "" give "A,,".
                if (TextUtils.isEmpty(Address1) && !TextUtils.isEmpty(Address2) && !TextUtils.isEmpty(Address3)) {
                    address = Address2 + "," + Address3;
                } else if (TextUtils.isEmpty(Address2) && !TextUtils.isEmpty(Address1) && !TextUtils.isEmpty(Address3)) {
                    address = Address1 + "," + Address3;
                } else if (TextUtils.isEmpty(Address3) && !TextUtils.isEmpty(Address1) && !TextUtils.isEmpty(Address2)) {
                    address = Address1 + "," + Address2;
                } else
                    address = Address1 + "," + Address2 + "," + Address3;


                Name = MemberFirstName + " " + MemberMiddletName + " " + MemberLastName;
                String CreditLimit = memberDetailResponse.getCreditLimit();
                // Only the category, member id and name views are set. The other values are kept
                // in fields or dropped.
                category.setText("Category: " + CategoryName);
                memcode.setText("Member ID: " + MemCode);
                name.setText(membername);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void setMemberBalance(MemberBalanceResponse memberBalanceResponse) {
        // Like the profile, the balance is cached before its status is checked.
        Gson gson = new Gson();
        String json = gson.toJson(memberBalanceResponse, MemberBalanceResponse.class);
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ACCOUNTBALANCEDATA.name(), json);
        try {
            Boolean status = memberBalanceResponse.getStatus();
            String ErrMsg = memberBalanceResponse.getErrMsg();
            Log.d("status", status.toString());
            if (status.equals(true)) {
                String Balance;
                // A negative balance is shown as credit, otherwise as debit
                if (memberBalanceResponse.getBalance().toString().charAt(0) == '-') {
                    // Worked case: a balance of -1234.5 formats to "-1234.50", drops the leading
                    // sign and shows "Cr. 1234.50". A balance of 250 gives "Dr. 250.00" and sets
                    // payNowBalance to "250.00".
                    String bal = String.format("%.2f", memberBalanceResponse.getBalance());
                    Balance = bal.substring(1, bal.length());
                    this.memBalance = "Cr. " + Balance;
                    balance.setText("Balance:" + memBalance);
                } else {
                    String bal = String.format("%.2f", memberBalanceResponse.getBalance());
                    Balance = bal;
                    this.memBalance = "Dr. " + Balance;
                    payNowBalance = Balance;
                    balance.setText("Balance:" + memBalance);
                }
            } else {
                // A false status shows the response's ErrMsg as a long toast; the "" +
                // concatenation prints a null ErrMsg as "null".
                Toast.makeText(getActivity(), "" + ErrMsg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccessfullyPermotion(PromotionResponse promotionResponse) {
        // Only a return value of 1 opens the dialog, and the response's ErrMsg field supplies the
        // promotion text.
        if (promotionResponse.getRtnValue() == 1) {
            showPromotionDialog(promotionResponse.getErrMsg());
        }
    }

    @Override
    public void onBackPressed() {
        // Back replaces this screen with a new MainFragment rather than popping the stack.
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }
    /**
     * setContentView must run before findViewById so ok_btn and err_msg exist. The window
     * attributes are copied and then overridden to full width, content height and centred.
     */
    public void showPromotionDialog(String message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permotions);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(layoutParams);
        Button dialogButton = dialog.findViewById(R.id.ok_btn);
        TextView errMsg = dialog.findViewById(R.id.err_msg);

        errMsg.setText(message);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
