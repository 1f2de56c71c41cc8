/*
 * Connects every view in the account detail layout to its field on AccountDetailFragment.
 * ButterKnife.bind in that fragment's onCreateView creates this class, and it is the Unbinder the
 * fragment stores. The constructor fills 22 fields: label and value TextView pairs plus two
 * containers. unbind() sets all 22 back to null. No listeners are attached, so unbinding only
 * clears fields.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class AccountDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null value marks that bindings were already
     * cleared.
     */
    private AccountDetailFragment target;

    /**
     * Each lookup needs the id to exist under source with the stated type, otherwise ButterKnife
     * throws and names the field from the description string. A layout without any one of these
     * ids therefore fails binding completely instead of leaving that field null.
     */
    public AccountDetailFragment_ViewBinding(AccountDetailFragment target, View source) {
        this.target = target;

        // The ids come in pairs such as first_text and first_nm, a caption view followed by the
        // view that AccountDetailFragment fills with profile data.
        target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
        target.firstNm = Utils.findRequiredViewAsType(source, R.id.first_nm, "field 'firstNm'", TextView.class);
        target.dobText = Utils.findRequiredViewAsType(source, R.id.dob_text, "field 'dobText'", TextView.class);
        target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
        target.fatherText = Utils.findRequiredViewAsType(source, R.id.father_text, "field 'fatherText'", TextView.class);
        target.fatherNm = Utils.findRequiredViewAsType(source, R.id.father_nm, "field 'fatherNm'", TextView.class);
        target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.phnText = Utils.findRequiredViewAsType(source, R.id.phn_text, "field 'phnText'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.mobText = Utils.findRequiredViewAsType(source, R.id.mob_text, "field 'mobText'", TextView.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
        target.address1Text = Utils.findRequiredViewAsType(source, R.id.address1_text, "field 'address1Text'", TextView.class);
        target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
        target.creditlimitText = Utils.findRequiredViewAsType(source, R.id.creditlimit_text, "field 'creditlimitText'", TextView.class);
        target.creditlimit = Utils.findRequiredViewAsType(source, R.id.creditlimit, "field 'creditlimit'", TextView.class);
        target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        // These two fields are containers, not text views: HomePage as a LinearLayout and db1_root
        // as a RelativeLayout. Their types must match the layout's widgets or the cast fails.
        target.HomePage = Utils.findRequiredViewAsType(source, R.id.HomePage, "field 'HomePage'", LinearLayout.class);
        target.db1Root = Utils.findRequiredViewAsType(source, R.id.db1_root, "field 'db1Root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AccountDetailFragment target = this.target;
        // Calling unbind() twice throws, so the fragment must unbind only once per bind, as its
        // onDestroyView does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment holds no reference to
        // the destroyed view hierarchy. A field added to the constructor needs a matching line
        // here.
        target.firstText = null;
        target.firstNm = null;
        target.dobText = null;
        target.dob = null;
        target.fatherText = null;
        target.fatherNm = null;
        target.emailText = null;
        target.email = null;
        target.phnText = null;
        target.phone = null;
        target.mobText = null;
        target.mobile = null;
        target.address1Text = null;
        target.address1 = null;
        target.creditlimitText = null;
        target.creditlimit = null;
        target.stateText = null;
        target.state = null;
        target.cityText = null;
        target.city = null;
        target.HomePage = null;
        target.db1Root = null;
    }
}
