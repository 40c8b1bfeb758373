/*
 * Deletes a comment with an HTTP DELETE that carries a converted body, declared through @HTTP with
 * hasBody because Retrofit's @DELETE annotation rejects a body.
 */
package com.lcw.feature.checkout.data.service;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HTTP;

import comment.DeleteCommentRequest;

import app.network.model.BaseResponse;

import kotlin.coroutines.Continuation;

public interface CommentService {

    @HTTP(method = "DELETE", path = "precheckout/api/v1/deleteComment.json", hasBody = true)
    Object deleteComment(@Body DeleteCommentRequest options, Continuation<? super Response<BaseResponse>> continuation);

}
