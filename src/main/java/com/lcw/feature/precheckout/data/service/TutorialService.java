/*
 * Declares one parameterless suspending Retrofit GET under apigateway that returns the tutorial
 * screen values as a TutorialResponse.
 */
package com.lcw.feature.precheckout.data.service;

import app.precheckout.tutorial.TutorialResponse;

import retrofit2.Response;
import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface TutorialService {
    @GET("apigateway/api/v1/get-tutorial-screen-values")
    Object getTutorials(Continuation<? super Response<TutorialResponse>> continuation);
}
