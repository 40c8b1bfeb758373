/*
 * Declares one suspending Retrofit GET for the super-app menu. q is marked encoded, so Retrofit
 * inserts it unescaped and the caller must encode it first.
 */
package com.lcw.feature.precheckout.data.service;

import app.precheckout.home.SuperAppMenuResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface CategoryService {
    @GET("precheckout/api/v1/getSuperAppMenu")
    Object getSuperAppMenu(@Query(encoded = true, value = "q") String query, Continuation<? super Response<SuperAppMenuResponse>> continuation);
}
