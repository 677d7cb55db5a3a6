/*
 * Builds two Retrofit ApiInterface proxies that differ only in base URL: AppUtils.videoBaseUrl for
 * getVideoClient and AppUtils.videoStatusBaseUrl for getVideoStatusClient. Each call creates a new
 * OkHttpClient with body-level logging and Gson conversion. A caller that wants one shared client
 * should therefore keep the returned interface instead of calling again.
 */
package com.brirenex.freevideo.videodownloader.model;

import app.browser.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    public static ApiInterface getVideoClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and bodies of both requests and responses. redactHeader
        // keeps the Authorization value out of the log.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        logging.redactHeader("Authorization");

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppUtils.videoBaseUrl);

        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(client);

        Retrofit retrofit = builder.build();
        return retrofit.create(ApiInterface.class);
    }

    public static ApiInterface getVideoStatusClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        logging.redactHeader("Authorization");

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppUtils.videoStatusBaseUrl);

        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(client);

        Retrofit retrofit = builder.build();
        return retrofit.create(ApiInterface.class);
    }


}
