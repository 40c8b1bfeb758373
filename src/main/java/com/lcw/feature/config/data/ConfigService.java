/*
 * Declares one parameterless suspending Retrofit GET under apigateway that loads the global app
 * configuration parameters as a ConfigResponse.
 */
package com.lcw.feature.config.data;

import config.model.ConfigResponse;

import retrofit2.Response;
import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface ConfigService {
    @GET("apigateway/api/v1/getGlobalAppConfigurationParameters")
    Object getConfig(Continuation<? super Response<ConfigResponse>> continuation);
}
