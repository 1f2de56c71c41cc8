package com.fentalin.chandigarhclub.view.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A date picker opened on the "Year", "Month" (0-based) and "Day" arguments. The picked date goes
 * to the listener given to setCallBack.
 */
public class DatePickerDialogFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener ondateSet;

    public DatePickerDialogFragment() {
    }

    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int year = args.getInt("Year");
        int month = args.getInt("Month");
        int day = args.getInt("Day");
        return new DatePickerDialog(getActivity(), ondateSet, year, month, day);
    }
}
