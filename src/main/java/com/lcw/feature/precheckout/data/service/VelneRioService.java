/*
 * Declares three suspending Retrofit calls for VelneRio looks. One GET loads a combine's detail by
 * viewKey and lookId, and two calls fetch look products, either by optionId or from a
 * DsVelneRioRequest body. Both product calls answer with VelneRioProductsResponse.
 */
package com.lcw.feature.precheckout.data.service;

import app.precheckout.combinelist.CombineDetailResponse;

import app.shop.model.DsVelneRioRequest;
import app.shop.model.VelneRioProductsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface VelneRioService {
    /**
     * Query parameters follow declaration order, so "k" and 5 give
     * combineProducts.json?viewKey=k&lookId=5, with viewKey inserted unescaped.
     */
    @GET("precheckout/api/v1/combineProducts.json")
    Object getCombineDetail(@Query(encoded = true, value = "viewKey") String viewKey, @Query(encoded = true, value = "lookId") long lookId, Continuation<? super Response<CombineDetailResponse>> continuation);

    @POST("precheckout/api/v1/shopthelookdstylist-products")
    Object getDsBundleVelneRioProducts(@Body DsVelneRioRequest dsVelneRioRequest, Continuation<? super Response<VelneRioProductsResponse>> continuation);

    /**
     * A v2 GET keyed by a long optionId, unlike the v1 POST above.
     */
    @GET("precheckout/api/v2/shopthelook-products")
    Object getVelneRioProducts(@Query(encoded = true, value = "optionId") long optionId, Continuation<? super Response<VelneRioProductsResponse>> continuation);
}
