package com.fentalin.chandigarhclub.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the club's servers. Each serves WebAPiClientEndPoints with Gson bodies and
 * both Call and rx.Observable return types.
 */
public class WebApiClient1 {

    /**
     * The *.php API (lower-case status/message/data replies).
     */
    private static final String BASE_URL = "https://clubadmin.example/web/";
    /**
     * The member service (PascalCase replies: Status, ErrMsg, ...).
     */
    private static final String BASE_URL_MEMBER_SERVICE = "http://203.0.113.10/CLUBSERVICE/Services/clubserviceusers.asmx/";
    /**
     * scoreboard.php.
     */
    private static final String BASE_URL_SCOREBOARD = "https://clubadmin.example/web/";

    public Retrofit retrofit() {
        return build(BASE_URL);
    }

    public Retrofit retrofit1() {
        return build(BASE_URL_MEMBER_SERVICE);
    }

    public Retrofit retrofit2() {
        return build(BASE_URL_SCOREBOARD);
    }

    private Retrofit build(String baseUrl) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                // Call.enqueue answers on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
