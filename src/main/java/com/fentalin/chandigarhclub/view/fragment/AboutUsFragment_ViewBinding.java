/*
 * Connects the views of an inflated About Us layout to the matching fields of an AboutUsFragment
 * and clears them again later. The constructor looks up each view by id, stores it in the
 * fragment, and attaches a debounced click listener to the know-more view that calls the
 * fragment's onViewClicked. unbind() reverses this: it nulls every field it set and detaches that
 * listener. unbind() can run only once per binding.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    /**
     * Keeps the raw clickable view, because unbind() nulls the fragment's typed field but still
     * needs this view to remove its listener.
     */
    private View knowmoreaboutfacilitiesView;

    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
        this.target = target;

        target.clubDescription = Utils.findRequiredViewAsType(source, R.id.club_description, "field 'clubDescription'", WebView.class);
        target.recyclerViewAboutClub = Utils.findRequiredViewAsType(source, R.id.recyclerViewAboutClub, "field 'recyclerViewAboutClub'", RecyclerView.class);
        target.aboutusFaeaturesLayout = Utils.findRequiredViewAsType(source, R.id.aboutus_faeatures_layout, "field 'aboutusFaeaturesLayout'", RelativeLayout.class);
        target.aboutClubDataLayout = Utils.findRequiredViewAsType(source, R.id.aboutClubDataLayout, "field 'aboutClubDataLayout'", LinearLayout.class);
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
        target.clubFeatures = Utils.findRequiredViewAsType(source, R.id.clubFeatures, "field 'clubFeatures'", TextView.class);
        // The view is fetched as a plain View and cast in a separate step, so the same uncast
        // reference can be kept in knowmoreaboutfacilitiesView and given a listener. The
        // description string is used in the error message if the id is missing.
        View view = Utils.findRequiredView(source, R.id.knowmoreaboutfacilities, "field 'knowmoreaboutfacilities' and method 'onViewClicked'");
        target.knowmoreaboutfacilities = Utils.castView(view, R.id.knowmoreaboutfacilities, "field 'knowmoreaboutfacilities'", TextView.class);
        knowmoreaboutfacilitiesView = view;
        // DebouncingOnClickListener drops clicks that come too soon after one it has already
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.knowMoreLayout = Utils.findRequiredViewAsType(source, R.id.know_more_layout, "field 'knowMoreLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        // A second unbind() call fails here because the first call already cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clubDescription = null;
        target.recyclerViewAboutClub = null;
        target.aboutusFaeaturesLayout = null;
        target.aboutClubDataLayout = null;
        target.noIntenetConnectedLayout = null;
        target.clubFeatures = null;
        target.knowmoreaboutfacilities = null;
        target.knowMoreLayout = null;

        // Removing the listener breaks the link from the view to the anonymous listener, which
        // holds the fragment, so the view no longer keeps the fragment reachable.
        knowmoreaboutfacilitiesView.setOnClickListener(null);
        knowmoreaboutfacilitiesView = null;
    }
}
