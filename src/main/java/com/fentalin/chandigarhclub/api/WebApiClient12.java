/*
 * Each retrofit() call builds a new Retrofit with a new OkHttpClient and connection pool. Bodies
 * are parsed with Gson, and the interface can return Call or rx.Observable.
 */
package com.fentalin.chandigarhclub.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the map directions service (maps/api/directions/json).
 */
public class WebApiClient12 {

    /**
     * Must end with "/" for Retrofit to accept it as a base URL.
     */
    private static final String BASE_URL = "https://maps.googleapis.com/";

    public Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
