/*
 * Posts a caller-built body to push with an Authorization value given on each call; since the
 * result is BaseResponse and not Response, a non-2xx status throws instead of returning.
 */
package com.lcw.analytics.service;

import app.network.model.BaseResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CapiService {
    @POST("push")
    Object cpiEventData(
        @Body RequestBody body,
        @Header("Authorization") String token,
        Continuation<? super BaseResponse> continuation
    );
}
