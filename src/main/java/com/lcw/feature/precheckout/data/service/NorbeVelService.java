/*
 * Declares two suspending Retrofit POSTs on customer purchases. getCustomerPurchase sends a
 * NorbeVelRequest, and removeCustomerPurchase sends a RemoveNorbeVelRequest; each has its own
 * response type.
 */
package com.lcw.feature.precheckout.data.service;

import app.precheckout.norbevel.NorbeVelRequest;
import app.precheckout.norbevel.NorbeVelResponse;
import app.precheckout.norbevel.RemoveNorbeVelRequest;
import app.precheckout.norbevel.RemoveNorbeVelResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface NorbeVelService {
    @POST("precheckout/api/v1/getCustomerPurchase")
    Object getCustomerPurchase(@Body NorbeVelRequest norbeVelRequest, Continuation<? super Response<NorbeVelResponse>> continuation);

    /**
     * The remove request type differs from the fetch request, so one body cannot serve both calls.
     */
    @POST("precheckout/api/v1/removeCustomerPurchase")
    Object removeCustomerPurchase(@Body RemoveNorbeVelRequest removeNorbeVelRequest, Continuation<? super Response<RemoveNorbeVelResponse>> continuation);
}
