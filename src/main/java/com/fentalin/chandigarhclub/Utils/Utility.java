package com.fentalin.chandigarhclub.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utility {

    /**
     * Width in dp that one grid column needs.
     */
    private static final int COLUMN_WIDTH_DP = 180;

    /**
     * Number of grid columns that fit the screen width, at least one.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return Math.max(1, (int) (dpWidth / COLUMN_WIDTH_DP));
    }
}
