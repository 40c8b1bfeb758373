/*
 * Declares one parameterless suspending Retrofit GET on the country master data path, returning
 * the supported countries as a SupportedCountriesResponse.
 */
package com.lcw.feature.precheckout.data;

import precheckout.country.SupportedCountriesResponse;

import retrofit2.Response;
import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface CountryService {
    @GET("globaldatabff/service/api/CountryMasterData/get-bundle-global-data")
    Object getSupportedCountries(Continuation<? super Response<SupportedCountriesResponse>> continuation);
}
