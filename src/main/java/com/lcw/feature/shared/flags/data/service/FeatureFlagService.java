/*
 * Fetches feature values with a parameterless GET under apigateway and resumes the caller with a
 * Response of FeatureValuesResponse.
 */
package com.lcw.feature.shared.flags.data.service;

import kotlin.coroutines.Continuation;

import featureflag.FeatureValuesResponse;

import retrofit2.Response;
import retrofit2.http.GET;

public interface FeatureFlagService {
    @GET("apigateway/api/v1/getFeatureValues")
    Object getFeatureFlags(Continuation<? super Response<FeatureValuesResponse>> $completion);
}
