/*
 * Declares Retrofit calls for product comments and image-based product search, all on precheckout
 * paths that resolve against the client's base URL. The trailing Continuation makes each method a
 * Kotlin suspend function, and Retrofit resumes the caller with a Response. An HTTP error status
 * therefore comes back as a normal result, while network failures are thrown. The image-search
 * calls type their body as Object, so its shape is whatever the configured converter produces.
 */
package com.lcw.feature.product.data.service;

import kotlin.coroutines.Continuation;

import app.network.model.BaseResponse;

import app.review.CommentSummaryResponseDto;
import app.review.InsertUpdateCommentRequest;
import app.review.SearchCommentSummaryRequestDto;

import product.dto.SearchProductByImageRequest;
import product.dto.UploadImageSearchProductRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface EvaluationService {

    @PUT("precheckout/api/v1/insertUpdateComment.json")
    Object insertUpdate(@Body InsertUpdateCommentRequest insertUpdateCommentRequest, Continuation<? super Response<BaseResponse>> $completion);


    /**
     * The product id goes in the q query parameter and the request object in the body of the same
     * POST. Because encoded=true, Retrofit does not URL-encode the id, so any reserved characters
     * must already be escaped.
     */
    @POST("precheckout/api/v4/searchCommentSummary")
    Object getSearchCommentSummary(@Query(value = "q", encoded = true) String productId, @Body SearchCommentSummaryRequestDto request, Continuation<? super Response<CommentSummaryResponseDto>> $completion);


    @POST("precheckout/api/v1/confirmation-search-product-by-image")
    Object confirmSearchProductByImage(Continuation<? super Response<Object>> $completion);

    @POST("precheckout/api/v1/upload-image-search-product")
    Object uploadImageSearchProduct(@Body UploadImageSearchProductRequest request, Continuation<? super Response<Object>> $completion);

    @POST("precheckout/api/v1/search-product-by-image")
    Object searchProductByImage(@Body SearchProductByImageRequest searchRequest, Continuation<? super Response<Object>> $completion);


    /**
     * It takes the same SearchProductByImageRequest type as searchProductByImage, so a change to
     * that type affects both calls.
     */
    @POST("precheckout/api/v1/combine-product-by-image")
    Object combineProductByImage(@Body SearchProductByImageRequest searchRequest, Continuation<? super Response<Object>> $completion);


    @GET("precheckout/api/v1/search-image-config")
    Object getSearchImageConfig(Continuation<? super Response<Object>> $completion);

}
