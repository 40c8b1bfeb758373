package com.lcw.feature.precheckout.data.service;

import app.precheckout.combinelist.CombineDetailResponse;

import app.shop.model.DsVelneRioRequest;
import app.shop.model.VelneRioProductsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import vv0.d_2;

public interface VelneRioService {
    /**
     * viewKey is sent unencoded and dropped when null. The long lookId is always sent.
     */
    @GET("precheckout/api/v1/combineProducts.json")
    Object getCombineDetail(@Query(encoded = true, value = "viewKey") String viewKey, @Query(encoded = true, value = "lookId") long lookId, d_2<? super Response<CombineDetailResponse>> continuation);

    @POST("precheckout/api/v1/shopthelookdstylist-products")
    Object getDsBundleVelneRioProducts(@Body DsVelneRioRequest dsVelneRioRequest, d_2<? super Response<VelneRioProductsResponse>> continuation);

    /**
     * optionId is a primitive long, so it is always present in the query.
     */
    @GET("precheckout/api/v2/shopthelook-products")
    Object getVelneRioProducts(@Query(encoded = true, value = "optionId") long optionId, d_2<? super Response<VelneRioProductsResponse>> continuation);
}
