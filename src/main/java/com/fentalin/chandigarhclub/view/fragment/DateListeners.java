/*
 * Callback type for a date chosen in a DatePicker; month counts from zero.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.widget.DatePicker;

public interface DateListeners {
    void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
}
