/*
 * Both calls are POSTs with no body, so an empty body is sent; the bank list takes a primitive
 * countryId as a query parameter, and both replies decode into FenriLixResponse.
 */
package com.lcw.feature.checkout.data.service;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.fenrilix.FenriLixResponse;

import kotlin.coroutines.Continuation;

public interface GeoBlockingService {

    @POST("checkout/api/v1/get-bank-list-with-country")
    Object getBankListWithCountry(@Query("countryId") long countryId, Continuation<? super Response<FenriLixResponse>> continuation);

    @POST("checkout/api/v1/get-phone-area-code-by-countryId")
    Object getPhoneAreaCodeByCountryId( Continuation<? super Response<FenriLixResponse>> continuation);
}
