package com.fentalin.chandigarhclub.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fentalin.chandigarhclub.R;

import java.util.List;

/**
 * App-wide helper: the key/value store behind the cached replies and login state, the one shared
 * progress dialog, and small alert helpers.
 */
public class Singleton {

    private static final String PREFERENCE_NAME = "chandigarhclub_store";
    private static Singleton singleton;

    /**
     * Notification badge count last fetched by NotifiBadgeCountPresenterImpl.
     */
    public int badgecount;
    /**
     * Pick counters of AffilationsFragment's country, state and city spinners.
     */
    public int countrycheck;
    public int statecheck;
    public int citycheck;
    /**
     * The tab TabMainFragment opens on.
     */
    public int selectTab;

    private ProgressDialog progressDialog;

    /**
     * Keys of the stored values. Callers use name() as the preference key.
     */
    public enum Keys {
        ABOUTCLUBDATA,
        ABOUTFACILITIES,
        ACCOUNTBALANCEDATA,
        ACCOUNTSTATEMENTDATA,
        BEARERMEMBERDATA,
        BOARDMANAGEMENTDATA,
        CLUBRULE,
        CONTACTUSDATA,
        DRESSCODE,
        DRINKANDDINEDATA,
        ENTERTAINMENTDATA,
        FOUNDERMEMBERSDATA,
        HIGHLIGHTSDATA,
        HISTORYADATA,
        MAINSLIDERIMAGES,
        MEMBERLOGINKEY,
        MEMBERPROFILEDATA,
        MEMBERSHIPDATA,
        MEMCODE,
        NOTICEBOARDDATA,
        SCORECARDDATA,
        SPORTSCATEGORYDAT,
        SPORTSDATA,
        SWIMMINGDATA,
        USER_ID,
        VENUEBOOKINGDATA,
        WHATSNEWDATA
    }

    private Singleton() {
    }

    public static Singleton getinstance() {
        if (singleton == null) {
            singleton = new Singleton();
        }
        return singleton;
    }

    public void saveValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns "" for a key that was never saved, so callers can compare the result directly.
     */
    public String getValue(Context context, String key) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /** The text as a reply of this type, or null when it is empty or not JSON (an error page, say). */
    public <T> T fromJson(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Shows the shared, non-cancelable progress dialog. A dialog still showing from an earlier call
     * is closed first, so only one is ever on screen.
     */
    public void showProgressDialog(String message, Context context) {
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog is showing or when it was already closed.
     */
    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * White text on a red snackbar. A null root falls back to the activity's content view.
     */
    public void showSnackAlert(Activity activity, ViewGroup viewGroup, String message) {
        View root = viewGroup != null ? viewGroup : activity.findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * A message with an OK button that only closes it.
     */
    public void alertDialog(String message, Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Class name of this package's MAIN/LAUNCHER activity, or null when there is none.
     */
    public String getLauncherClassName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Tells the user there is no internet connection.
     */
    public void dialog_internetconnection(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage(activity.getString(R.string.dialog_message_no_internet))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
