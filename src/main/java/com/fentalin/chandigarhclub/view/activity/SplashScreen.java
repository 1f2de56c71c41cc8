/*
 * Decides where the app starts and keeps the device's registration state. It first saves the
 * device's ANDROID_ID into the "notdel" preferences. A device with no "phn_reg" mark goes to
 * PhoneAuthenticationActivity, after a request for RECEIVE_SMS if that permission is missing. Any
 * other device goes to MainActivityFirst after a 2000 ms pause. jsonotp shares the "notdel"
 * editor: it registers a phone number with the server and, on a "true" status, writes the
 * "phn_reg" mark that lets later launches skip phone authentication. onResume clears the launcher
 * badge, on the first run only.
 */
package com.fentalin.chandigarhclub.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Iconstant;
import com.fentalin.chandigarhclub.Utils.MySharedPreferences;
import com.fentalin.chandigarhclub.Utils.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity implements Iconstant  {
    private String androidId;
    /**
     * defaultPreferences supplies the "login" value. notDelPreferences holds "android_id",
     * "phn_reg" and "phn", and is written only through the shared editor field.
     */
    SharedPreferences defaultPreferences, notDelPreferences;
    private ProgressDialog progressDialog;
    private SharedPreferences.Editor editor;
    private SharedPreferences neverDelPreferences;
    MySharedPreferences mySharedPreferences;
    /**
     * Named after the package; only its "firstrun" flag is read and written here.
     */
    SharedPreferences packagePreferences=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        AppController.getInstance().checkConnection(this);
        mySharedPreferences=new MySharedPreferences(getApplicationContext());
        notDelPreferences = getSharedPreferences("notdel", Context.MODE_PRIVATE);
        editor = notDelPreferences.edit();
        packagePreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(SplashScreen.this);
        // ANDROID_ID is stored under "android_id" with commit(), which writes synchronously, so
        // the value is on disk before any later step reads it.
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d("android", androidId);
        editor.putString("android_id", androidId);
        editor.commit();
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty "phn_reg", which includes a missing key, means this device has not finished
        // registration; jsonotp is what sets it to "1".
        if (notDelPreferences.getString("phn_reg", "").equals("")) {
            Log.d("hello", "hii");
            if (weHavePermissionToReadMessages()) {
               setUpDigitsButton();
            }else {
                requestReadMessagesPermissionFirst();
            }
        } else if (defaultPreferences.getString("login", "").equals("")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent loginActivity = new Intent(SplashScreen.this,  MainActivityFirst.class);
                    startActivity(loginActivity);
                    finish();
                }
            }, 2000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent loginActivity = new Intent(SplashScreen.this, MainActivityFirst.class);
                    startActivity(loginActivity);
                    finish();
                }
            }, 2000);
        }
    }
    @Override
    protected void onResume() {

        super.onResume();
        // The flag defaults to true when absent, so only the first onResume that finds no stored
        // flag enters this block.
        if (packagePreferences.getBoolean("firstrun", true)) {

            // Mark the first run as done so the badge is reset only once.
            packagePreferences.edit().putBoolean("firstrun", false).commit();
            setLauncherBadgeCount(0);

        }
    }

    /**
     * Broadcasts the count with this package name and the launcher activity's class name; if no
     * launcher class name is found, nothing is sent. onResume calls it with 0 to clear the badge.
     */
    public void setLauncherBadgeCount(int count) {
        String launcherClassName = Singleton.getinstance().getLauncherClassName(this);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        sendBroadcast(intent);
    }

    /**
     * Only RECEIVE_SMS is checked; the result decides whether onCreate asks for it before phone
     * authentication.
     */
    private boolean weHavePermissionToReadMessages() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The toast appears only when the system says a rationale should be shown; the permission
     * request itself is made in both cases.
     */
    private void requestReadMessagesPermissionFirst() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.RECEIVE_SMS)) {
            Toast.makeText(this, "We need permission so you can access your SMS.",
                    Toast.LENGTH_LONG).show();
            requestForResultMessagesPermission();
        } else {
            requestForResultMessagesPermission();
        }
    }

    /**
     * Request code 123 is the value onRequestPermissionsResult compares against.
     */
    private void requestForResultMessagesPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECEIVE_SMS},
                123);
    }

    /**
     * grantResults can be empty when the request is interrupted, so the length check comes before
     * grantResults[0] is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Phone authentication starts whether or not the permission was granted
        if (requestCode == 123 && (grantResults.length > 0) && (grantResults[0] ==
                PackageManager.PERMISSION_GRANTED)) {
            setUpDigitsButton();
        } else {
            setUpDigitsButton();
        }
    }

    /**
     * Opens PhoneAuthenticationActivity and finishes this activity, removing the splash from the
     * back stack.
     */
    private void setUpDigitsButton() {
        setContentView(R.layout.activity_splash_screen);
        Intent animHomeActivity=new Intent(SplashScreen.this, PhoneAuthenticationActivity.class);
        startActivity(animHomeActivity);
        finish();

    }

    /**
     * Registers phn for this device, sending the number, the "tokenn" value from the "neverdel"
     * preferences and android_id. A "true" status stores "phn_reg" = "1" and the number, then
     * opens MainActivityFirst. Any other status shows the server's message. A network failure
     * restarts SplashScreen. The dialog cannot be cancelled, so the user waits for one of these
     * outcomes.
     */
    void jsonotp(String android_id, final String phn) {
        progressDialog.setMessage("Creating Profile...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        neverDelPreferences = getSharedPreferences("neverdel", Context.MODE_PRIVATE);

        String url = "https://clubadmin.example/web/register.php?phone_number=" + phn + "&device_id=" + neverDelPreferences.getString("tokenn","") + "&android_id=" + android_id + "&member_code=&member_status=0&category=&email=&name=";
        Log.d("urll", url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("response2", response.toString());
                try {
                    String status = response.getString("status");
                    String output = response.getString("message");
                    Log.d("status", status);
                    // The comparison is case-sensitive: only the exact string "true" marks the
                    // device as registered.
                    if(status.equals("true")) {
                        editor.putString("phn_reg", "1");
                        editor.putString("phn", phn.toString());
                        // commit() stores the flag synchronously, before this activity finishes
                        // and the next launch reads "phn_reg".
                        editor.commit();
                        Intent animHomeActivity = new Intent(getApplicationContext(), MainActivityFirst.class);
                        startActivity(animHomeActivity);
                        finish();
                        progressDialog.dismiss();
                    }else {
                        Toast.makeText(SplashScreen.this, ""+output, Toast.LENGTH_LONG).show();
                    }
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("errorss", error.toString());
                progressDialog.dismiss();
               Toast.makeText(SplashScreen.this, "Unable to create Profile.Please Try again.", Toast.LENGTH_LONG).show();
                // A restarted SplashScreen runs onCreate again and routes from whatever "phn_reg"
                // value is stored.
                Intent animHomeActivity = new Intent(getApplicationContext(), SplashScreen.class);
                startActivity(animHomeActivity);
                finish();
            }

        });
        // The first attempt times out after 5000 ms; there is one retry; with multiplier 1,
        // Volley's retry timeout becomes 5000 + 5000 × 1 = 10000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1f
        ));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }
}
