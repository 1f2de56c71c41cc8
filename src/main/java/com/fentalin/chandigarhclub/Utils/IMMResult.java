package com.fentalin.chandigarhclub.Utils;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Receives the result code of InputMethodManager.showSoftInput/hideSoftInputFromWindow. The code
 * arrives on a binder thread, so getResult waits a short while for it.
 */
public class IMMResult extends ResultReceiver {

    private static final String TAG = "IMMResult";
    private static final long WAIT_MS = 500;
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile int result = -1;

    public IMMResult() {
        super(null);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        result = resultCode;
        latch.countDown();
    }

    /**
     * The InputMethodManager RESULT_* code, or -1 when none arrived within the wait.
     */
    public int getResult() {
        try {
            latch.await(WAIT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Log.e(TAG, "getResult: " + e);
        }
        return result;
    }
}
