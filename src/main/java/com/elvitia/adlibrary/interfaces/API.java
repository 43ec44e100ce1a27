/*
 * Retrofit definition of the one request: a GET to appInitCall under BASE_URL that sends
 * version_id and access_token as query parameters and parses the reply as IdResponse.
 */
package com.elvitia.adlibrary.interfaces;

import com.elvitia.adlibrary.dataclasses.IdResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface API {
    String BASE_URL = "https://ads.elvitia.com/";
    @GET("appInitCall")
    Call<IdResponse> getIds(@Query("version_id") String id, @Query("access_token") String token);
}
