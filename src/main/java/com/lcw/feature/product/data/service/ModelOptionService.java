/*
 * Looks up model options by product code, sent as the q query parameter. Because encoded=true, the
 * caller must pass it already URL-encoded.
 */
package com.lcw.feature.product.data.service;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import product.data.dto.ModelOptionResponseDto;

public interface ModelOptionService {

    @GET("precheckout/api/v5/modelOption.json")
    Object modelOption(@Query(value = "q", encoded = true) String productCode, Continuation<? super Response<ModelOptionResponseDto>> $completion);
}
