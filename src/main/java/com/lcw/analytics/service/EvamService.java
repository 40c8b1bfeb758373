package com.lcw.analytics.service;

import app.network.model.BaseResponse;

import event.AnalyticsEvent;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EvamService {

    /**
     * The converter on the Retrofit instance serializes the event, and the reply must parse as
     * BaseResponse.
     */
    @POST("api/stream/PostStreamData")
    Object postStreamData(@Body AnalyticsEvent event, Continuation<? super BaseResponse> continuation);
}
