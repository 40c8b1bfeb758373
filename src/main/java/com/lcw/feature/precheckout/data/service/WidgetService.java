/*
 * Declares two suspending Retrofit POSTs for recommendation widgets. Both answer with
 * WidgetRecommendationEmptySearchResponse, so a single response handler can serve either call.
 */
package com.lcw.feature.precheckout.data.service;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import widget.WidgetRecommendationEmptySearchRequest;
import widget.WidgetRecommendationEmptySearchResponse;

import kotlin.coroutines.Continuation;

public interface WidgetService {
    @POST("precheckout/api/v1/InsightBridge/getCustomerLastNViewedProducts")
    Object getCustomerLastViewedProducts(Continuation<? super Response<WidgetRecommendationEmptySearchResponse>> continuation);

    @POST("precheckout/api/v1/RecommendationProduct/getRecommendationEmptySearch")
    Object getRecommendationEmptySearch(@Body WidgetRecommendationEmptySearchRequest widgetRecommendationEmptySearchRequest, Continuation<? super Response<WidgetRecommendationEmptySearchResponse>> continuation);
}
