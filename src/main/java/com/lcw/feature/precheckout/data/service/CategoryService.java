package com.lcw.feature.precheckout.data.service;

import app.precheckout.home.SuperAppMenuResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import vv0.d_2;

public interface CategoryService {
    /**
     * Same endpoint as HomeService.getSuperAppMenu. q is sent unencoded.
     */
    @GET("precheckout/api/v1/getSuperAppMenu")
    Object getSuperAppMenu(@Query(encoded = true, value = "q") String query, d_2<? super Response<SuperAppMenuResponse>> continuation);
}
