/*
 * Fetches language values as JsonValuesResponse with a parameterless GET under apigateway, as a
 * Retrofit suspend call.
 */
package com.lcw.multilanguage.data;

import kotlin.coroutines.Continuation;

import app.translation.JsonValuesResponse;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ApiService {

    @GET("apigateway/api/v1/languagevalues.json")
    Object getStringResources(Continuation<? super Response<JsonValuesResponse>> $completion);
}
