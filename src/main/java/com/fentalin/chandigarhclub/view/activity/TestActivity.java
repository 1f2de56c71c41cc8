package com.fentalin.chandigarhclub.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fentalin.chandigarhclub.R;

/**
 * A plain test screen opened by the floating button of the home and location screens. Back
 * closes it.
 */
public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
