/*
 * ButterKnife binding for VenueBookingFragment. The constructor looks up the description WebView,
 * the slider and the data and no-internet layouts in the inflated view and assigns them to the
 * fragment, failing if any id is absent or of another type. unbind drops the target and nulls all
 * four fields, and the fragment's null check on the WebView depends on that.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class VenueBookingFragment_ViewBinding implements Unbinder {
  private VenueBookingFragment target;

  public VenueBookingFragment_ViewBinding(VenueBookingFragment target, View source) {
    this.target = target;

    target.venueBookingDescription = Utils.findRequiredViewAsType(source, R.id.venueBookingDescription, "field 'venueBookingDescription'", WebView.class);
    target.sliderVenueBooking = Utils.findRequiredViewAsType(source, R.id.slider_venueBooking, "field 'sliderVenueBooking'", SliderLayout.class);
    target.venueBookingDataLayout = Utils.findRequiredViewAsType(source, R.id.venueBookingDataLayout, "field 'venueBookingDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VenueBookingFragment target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.venueBookingDescription = null;
    target.sliderVenueBooking = null;
    target.venueBookingDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
