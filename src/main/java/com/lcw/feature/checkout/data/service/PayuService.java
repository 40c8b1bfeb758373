/*
 * Creates a PayU token by posting to the relative tokens path, with every header value passed on
 * each call. A null header is left out, and a Content-Type value overrides the content type the
 * converter set on the body.
 */
package com.lcw.feature.checkout.data.service;

import checkout.creditcard2.PayuCreateTokenRequest;
import checkout.creditcard2.PayuCreateTokenResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface PayuService {

    @POST("tokens")
    Object createPayuToken(
            @Body PayuCreateTokenRequest body,
            @Header("public_key") String publicKey,
            @Header("api-version") String apiVersion,
            @Header("x-payments-os-env") String paymentsOsEnv,
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            Continuation<? super Response<PayuCreateTokenResponse>> continuation
    );

}
