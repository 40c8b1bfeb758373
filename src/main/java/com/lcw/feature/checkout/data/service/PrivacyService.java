/*
 * Declares one parameterless suspending Retrofit GET for the registration privacy policy, with the
 * reply body left untyped as Object.
 */
package com.lcw.feature.checkout.data.service;

import retrofit2.Response;
import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface PrivacyService {
    @GET("checkout/api/v1/getRegistrationPrivacyPolicy.json")
    Object getPrivacyPolicy(Continuation<? super Response<Object>> continuation);
}
