package com.elvitia.adlibrary.network;

import com.elvitia.adlibrary.interfaces.API;

import d7.a_2;

import g7.u_2;

import q6.b0_2;

public class RetrofitClient
{
    private API myApi;
    private static RetrofitClient instance;

    /**
     * Synchronized so concurrent first calls build only one client.
     */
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
        a_2 logging = new a_2();
        // Logs full request and response bodies of every call.
        logging.d(a_2.a_3.BODY);
        b0_2 client = new b0_2.a_2()
                .a(logging)
                .b();

        u_2 retrofit = new u_2.b_2()
                .b(API.BASE_URL)
                .a(h7.a_2.f())
                .f(client)
                .d();

        myApi = retrofit.b(API.class);
    }

    public API getMyApi()
    {
        return myApi;
    }
}
