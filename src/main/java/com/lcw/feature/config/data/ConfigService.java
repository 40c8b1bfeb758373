package com.lcw.feature.config.data;

import config.model.ConfigResponse;

import retrofit2.Response;
import retrofit2.http.GET;

import vv0.d_2;

public interface ConfigService {
    /**
     * Takes no arguments; the whole configuration comes back in a single GET response.
     */
    @GET("apigateway/api/v1/getGlobalAppConfigurationParameters")
    Object getConfig(d_2<? super Response<ConfigResponse>> continuation);
}
