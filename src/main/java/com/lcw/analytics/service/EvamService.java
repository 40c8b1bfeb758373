/*
 * Posts one EvamEvent, converted by Retrofit's configured converter, as stream data; with no
 * Response wrapper, an HTTP error status throws.
 */
package com.lcw.analytics.service;

import app.network.model.BaseResponse;

import analytics.event4.EvamEvent;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EvamService {

    @POST("api/stream/PostStreamData")
    Object postStreamData(@Body EvamEvent event, Continuation<? super BaseResponse> continuation);
}
