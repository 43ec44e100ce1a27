package com.elvitia.adlibrary.interfaces;

import com.elvitia.adlibrary.dataclasses.IdResponse;

import g7.b_2;

import i7.f_2;
import i7.t_2;

public interface API {
    String BASE_URL = "https://ads.elvitia.com/";
    /**
     * GET on appInitCall, sending version_id and access_token as query parameters.
     */
    @f_2("appInitCall")
    b_2<IdResponse> getIds(@t_2("version_id") String id, @t_2("access_token") String token);
}
