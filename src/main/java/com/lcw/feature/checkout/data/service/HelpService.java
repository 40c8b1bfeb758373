/*
 * Loads help contents with a parameterless GET under the apigateway prefix; the Response wrapper
 * leaves the status check to the caller.
 */
package com.lcw.feature.checkout.data.service;

import retrofit2.Response;
import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

import checkout.help.model.HelpContentsResponse;

public interface HelpService {

    @GET("apigateway/api/v1/get-help-content")
    Object getHelpContents(Continuation<? super Response<HelpContentsResponse>> continuation);

}
