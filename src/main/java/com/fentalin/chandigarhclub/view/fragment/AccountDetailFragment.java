/*
 * Shows the logged-in member's account details. It reads a profile JSON string stored through
 * Singleton under the MEMBERPROFILEDATA key, parses it with Gson into a MemberDetailResponse, and
 * copies its fields into bound TextViews. When it is created it also sets up MainActivityFirst's
 * shared toolbar for this screen. On back press it replaces itself with MemberProfileFragment. The
 * views are bound in onCreateView and unbound in onDestroyView, so they are only usable between
 * those two calls.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;

public class AccountDetailFragment extends Fragment implements OnBackPressedListener{
    /**
     * Holds the binding returned by ButterKnife.bind. onDestroyView uses it to null the view
     * fields, and it stays null until onCreateView runs.
     */
    Unbinder unbinder;
    @BindView(R.id.first_text)
    TextView firstText;
    @BindView(R.id.first_nm)
    TextView firstNm;
    @BindView(R.id.dob_text)
    TextView dobText;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.father_text)
    TextView fatherText;
    @BindView(R.id.father_nm)
    TextView fatherNm;
    @BindView(R.id.email_text)
    TextView emailText;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phn_text)
    TextView phnText;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.mob_text)
    TextView mobText;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.address1_text)
    TextView address1Text;
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.creditlimit_text)
    TextView creditlimitText;
    @BindView(R.id.creditlimit)
    TextView creditlimit;
    @BindView(R.id.state_text)
    TextView stateText;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.HomePage)
    LinearLayout HomePage;
    @BindView(R.id.db1_root)
    RelativeLayout db1Root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_account_detail_fragment, container, false);
        // Binding must happen before any setText below, because the view fields are null until
        // ButterKnife fills them from rootView.
        unbinder = ButterKnife.bind(this, rootView);
        setToolbar();
        // The profile is loaded from stored JSON rather than from a network call, so this screen
        // shows whatever was last saved under that key.
        String profileJson = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        // A null or empty string skips all filling, and the TextViews keep whatever text the
        // layout gives them.
        if (!TextUtils.isEmpty(profileJson)) {
            // Gson maps the JSON keys onto MemberDetailResponse fields. Malformed JSON makes
            // fromJson throw, which would fail view creation.
            MemberDetailResponse memberDetailResponse = new Gson().fromJson(profileJson, MemberDetailResponse.class);
            address1.setText(memberDetailResponse.getAddress1());
            fatherNm.setText(memberDetailResponse.getFatherName());
            dob.setText(memberDetailResponse.getBirthDate());
            email.setText(memberDetailResponse.getEmailID());
            city.setText(memberDetailResponse.getCityName());
            firstNm.setText(memberDetailResponse.getMemberFirstName());
            mobile.setText(memberDetailResponse.getMobileNo());
            phone.setText(memberDetailResponse.getPhone1());
            state.setText(memberDetailResponse.getStateName());
            creditlimit.setText(memberDetailResponse.getCreditLimit());

        }

        return rootView;
    }

    /**
     * Uses the static MainActivityFirst instance, so this fragment relies on being hosted while
     * that activity is alive. It hides the member login image, notification list and calendar, and
     * shows the title, logout and notLogout controls, with the title set to "Account Details".
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Account Details");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.GONE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE); 
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound TextViews are null, so code must not touch them once the view
        // is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // A new MemberProfileFragment replaces whatever is in container_main. No back-stack entry
        // is added, so the system back stack does not hold the previous screen.
        MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, memberProfileFragment).commit();
    }
}
