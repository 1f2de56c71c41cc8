package com.fentalin.chandigarhclub.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.view.viewinterfaces.BaseView;

/**
 * Base for activities that act as a BaseView: a loading dialog and an error snackbar.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * White text on a red snackbar over the activity's content.
     */
    @Override
    public void showError(String message) {
        Singleton.getinstance().showSnackAlert(this, null, message);
    }
}
