/*
 * Declares one suspending Retrofit POST to the checkout pre-password endpoint. The
 * PrePasswordRequest is sent as the body, and the PrePasswordResponse comes back inside a
 * Response.
 */
package com.lcw.feature.checkout.data.service;

import prepassword.PrePasswordRequest;
import prepassword.PrePasswordResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface PrePasswordService {
    @POST("checkout/api/v2/prePassword.json")
    Object prePassword(@Body PrePasswordRequest prePasswordRequest, Continuation<? super Response<PrePasswordResponse>> continuation);
}
