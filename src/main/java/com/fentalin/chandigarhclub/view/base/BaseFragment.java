/*
 * Gives fragments a single blocking "loading" dialog behind BaseView's progress calls. Each
 * onCreate builds a new dialog for that fragment's context and stores it in a static field.
 * showProgress and hideProgress therefore act on the dialog of the most recently created
 * BaseFragment.
 */
package com.fentalin.chandigarhclub.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.view.viewinterfaces.BaseView;

public class BaseFragment extends Fragment implements BaseView {
    /**
     * Static, so one dialog is shared by every BaseFragment subclass and is replaced on each
     * onCreate.
     */
    public static ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showProgress() {
        // The null check covers calls made before any BaseFragment has run onCreate.
        if (progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {

    }

}
