package com.lcw.feature.precheckout.data.service;

import app.precheckout.tutorial.TutorialResponse;

import retrofit2.Response;
import retrofit2.http.GET;

import vv0.d_2;

public interface TutorialService {
    /**
     * A parameterless GET under the apigateway prefix, like ConfigService.
     */
    @GET("apigateway/api/v1/get-tutorial-screen-values")
    Object getTutorials(d_2<? super Response<TutorialResponse>> continuation);
}
