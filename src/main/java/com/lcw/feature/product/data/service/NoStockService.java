/*
 * Posts a StockInfoControlRequest to stock-info-control and resumes the suspending caller with a
 * Response wrapping StockInfoControlResponse, including on non-2xx statuses.
 */
package com.lcw.feature.product.data.service;

import kotlin.coroutines.Continuation;

import stockcontrol.StockInfoControlRequest;
import stockcontrol.StockInfoControlResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NoStockService {

    @POST("precheckout/api/v1/stock-info-control")
    Object stockInfoControl(@Body StockInfoControlRequest request, Continuation<? super Response<StockInfoControlResponse>> $completion);

}
