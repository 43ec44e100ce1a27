/*
 * Lazily builds one Retrofit-backed API object for the whole process and hands it out through
 * getInstance, which is synchronized so that concurrent first calls still create a single client.
 * Bodies are parsed with Gson, and the main-looper Handler used as the callback executor means
 * callbacks of enqueued calls run on the UI thread and may touch views.
 */
package com.elvitia.adlibrary.network;

import com.elvitia.adlibrary.interfaces.API;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient
{
    private API myApi;
    private static RetrofitClient instance;

    public synchronized static RetrofitClient getInstance()
    {
        if (instance == null)
        {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private RetrofitClient()
    {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Logs nothing: the request's query holds the access token.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The interceptor stays in the chain at Level.NONE, so changing the level is the only edit
        // needed to log traffic.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        // The system property imsads.base_url points the id request at another server.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("imsads.base_url", API.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        // Retrofit checks the base URL when it is set, so a value from the system property must
        // end in "/" or building throws before this line.
        myApi = retrofit.create(API.class);
    }

    public API getMyApi()
    {
        return myApi;
    }
}
