/*
 * Connects ContactUsFragment's annotated fields to the views of its inflated layout and routes
 * taps on the direction row to onViewClicked. The constructor looks up each view by id and casts
 * it to the field's type. Utils fails at once if a view is missing or has the wrong type. unbind
 * reverses the work and can only be called once per instance.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.fentalin.chandigarhclub.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
    private ContactUsFragment target;

    /**
     * Kept so unbind can detach the click listener from the direction row.
     */
    private View view7f090175;

    public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
        this.target = target;

        target.clubAddress = Utils.findRequiredViewAsType(source, R.id.clubAddress, "field 'clubAddress'", TextView.class);
        target.clubPhoneNumber = Utils.findRequiredViewAsType(source, R.id.clubPhoneNumber, "field 'clubPhoneNumber'", TextView.class);
        target.clubEmailAddress = Utils.findRequiredViewAsType(source, R.id.clubEmailAddress, "field 'clubEmailAddress'", TextView.class);
        // One lookup serves both the field and the click handler, so its description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.getDirectionLayout, "field 'getDirectionLayout' and method 'onViewClicked'");
        target.getDirectionLayout = Utils.castView(view, R.id.getDirectionLayout, "field 'getDirectionLayout'", LinearLayout.class);
        view7f090175 = view;
        // The debouncing listener keeps rapid repeat taps from each calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tagContactPersons = Utils.findRequiredViewAsType(source, R.id.tagContactPersons, "field 'tagContactPersons'", TextView.class);
        target.namePost1 = Utils.findRequiredViewAsType(source, R.id.namePost1, "field 'namePost1'", TextView.class);
        target.post1ContactNo = Utils.findRequiredViewAsType(source, R.id.post1ContactNo, "field 'post1ContactNo'", TextView.class);
        target.namePost2 = Utils.findRequiredViewAsType(source, R.id.namePost2, "field 'namePost2'", TextView.class);
        target.post2ContactNo = Utils.findRequiredViewAsType(source, R.id.post2ContactNo, "field 'post2ContactNo'", TextView.class);
        target.namePost3 = Utils.findRequiredViewAsType(source, R.id.namePost3, "field 'namePost3'", TextView.class);
        target.post3ContactNo = Utils.findRequiredViewAsType(source, R.id.post3ContactNo, "field 'post3ContactNo'", TextView.class);
        target.contactMapView = Utils.findRequiredViewAsType(source, R.id.contactMapView, "field 'contactMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        ContactUsFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call to unbind is detected as a repeat.
        this.target = null;

        target.clubAddress = null;
        target.clubPhoneNumber = null;
        target.clubEmailAddress = null;
        target.getDirectionLayout = null;
        target.tagContactPersons = null;
        target.namePost1 = null;
        target.post1ContactNo = null;
        target.namePost2 = null;
        target.post2ContactNo = null;
        target.namePost3 = null;
        target.post3ContactNo = null;
        target.contactMapView = null;

        // Removes the listener so the view no longer points back to the fragment through it.
        view7f090175.setOnClickListener(null);
        view7f090175 = null;
    }
}
