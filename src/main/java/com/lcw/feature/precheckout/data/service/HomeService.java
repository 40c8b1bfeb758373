/*
 * Declares the Retrofit calls behind the home area: home page and home page list, landing page,
 * pinned products, popular-tag products, super-app list and menu, the customer's order status
 * summary, the illuminating policy, and saving insider approval. The paths span postcheckout,
 * precheckout, apigateway and checkout prefixes. Every call suspends and returns a Response, so
 * callers check the status themselves. Query values marked encoded are inserted verbatim, which
 * leaves percent-encoding to the caller.
 */
package com.lcw.feature.precheckout.data.service;

import app.network.model.BaseResponse;

import app.precheckout.home.HomePagesResponse;
import app.precheckout.home.HomePageResponse;
import app.precheckout.home.LandingPageResponse;
import app.precheckout.home.LastOrderStatusResponse;
import app.precheckout.home.PinnedProductsResponse;
import app.precheckout.home.PopularTagProductsRequest;
import app.precheckout.home.PopularTagProductsResponse;
import app.precheckout.home.SuperAppListResponse;
import app.precheckout.home.SuperAppMenuResponse;

import app.giftcard.buy.GetIlluminatingRequest;
import app.user.model.CustomerInsiderApprovalRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryName;

import kotlin.coroutines.Continuation;

public interface HomeService {
    @POST("postcheckout/api/v1/getCustomerOrderStatusSummary.json")
    Object getCustomerOrderStatusSummary(Continuation<? super Response<LastOrderStatusResponse>> continuation);

    @GET("precheckout/api/v5/getHomePage")
    Object getHomePage(@Query(encoded = true, value = "q") String query, Continuation<? super Response<HomePageResponse>> continuation);

    @GET("precheckout/api/v5/getHomepagesList")
    Object getHomePageList(@Query(encoded = true, value = "q") String query, Continuation<? super Response<HomePagesResponse>> continuation);

    /**
     * The request reuses GetIlluminatingRequest, and the reply body stays untyped as Object.
     */
    @POST("apigateway/api/v1/getIlluminatingPolicy.json")
    Object getIlluminatingPolicy(@Body GetIlluminatingRequest illuminatingPolicyRequest, Continuation<? super Response<Object>> continuation);

    @GET("precheckout/api/v1/getLandingPage")
    Object getLandingPage(@Query(encoded = true, value = "q") String query, Continuation<? super Response<LandingPageResponse>> continuation);

    @GET("precheckout/api/v1/getPinnedProducts")
    Object getPinnedProducts(@Query(encoded = true, value = "q") String query, Continuation<? super Response<PinnedProductsResponse>> continuation);

    @POST("precheckout/api/v1/getPopularTagProducts")
    Object getPopularTagProducts(@Body PopularTagProductsRequest popularTagProductsRequest, @QueryName String queryName, Continuation<? super Response<PopularTagProductsResponse>> continuation);

    @GET("precheckout/api/v1/getSuperAppList")
    Object getSuperAppList(Continuation<? super Response<SuperAppListResponse>> continuation);

    /**
     * Same path and signature as CategoryService.getSuperAppMenu, so a change to this endpoint
     * concerns both interfaces.
     */
    @GET("precheckout/api/v1/getSuperAppMenu")
    Object getSuperAppMenu(@Query(encoded = true, value = "q") String query, Continuation<? super Response<SuperAppMenuResponse>> continuation);

    /**
     * Sits under the checkout prefix and answers with the shared BaseResponse type.
     */
    @POST("checkout/api/v1/save-customer-insider-approval")
    Object saveCustomerInsiderApproval(@Body CustomerInsiderApprovalRequest saveCustomerInsiderApprovalRequest, Continuation<? super Response<BaseResponse>> continuation);
}
