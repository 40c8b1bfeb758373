package com.lcw.feature.checkout.data.service;

import retrofit2.Response;
import retrofit2.http.GET;

import vv0.d_2;

public interface PrivacyService {
    /**
     * The body type is Object, so no fixed model is mapped for this response.
     */
    @GET("checkout/api/v1/getRegistrationPrivacyPolicy.json")
    Object getPrivacyPolicy(d_2<? super Response<Object>> continuation);
}
