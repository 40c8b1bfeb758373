/*
 * Fetches the campaign coupons with a parameterless GET; the reply is wrapped in Response, so the
 * caller checks the status.
 */
package com.lcw.feature.checkout.data.service;

import retrofit2.Response;
import retrofit2.http.GET;

import coupon2.CampaignCouponResponse;

import kotlin.coroutines.Continuation;

public interface CampaignCouponService {

    @GET("checkout/api/v1/campaign-coupons")
    Object campaignCoupons(Continuation<? super Response<CampaignCouponResponse>> continuation);

}
