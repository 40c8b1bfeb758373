/*
 * Declares the Retrofit calls for single-product favorites: adding and removing, listing, getting
 * a share URL and a shared list, similar products, per-product favorite counts, and removing
 * options from favorites. All methods but one are POSTs with a typed body. The exception is
 * getProductFavoriteCount, a GET that takes one pre-encoded query value. Every call suspends and
 * returns a Response, so HTTP errors reach the caller as a status to check, not as an exception.
 * API versions differ per path (v1, v2, v5) and must match the server exactly.
 */
package com.lcw.feature.favorite.data.service.favorite;

import favorite.model.AddOrRemoveFavoriteRequest;
import favorite.model.AddOrRemoveFavoriteResponse;
import favorite.model.GetFavoriteListRequest;
import favorite.model.GetFavoriteListResponse;
import favorite.model.GetFavoriteListUrlRequest;
import favorite.model.GetFavoriteListUrlResponse;
import favorite.model.RemoveFavoriteWithOptionsRequest;
import favorite.model.SharedFavoriteListRequest;
import favorite.model.SharedFavoriteListResponse;
import favorite.model.SimilarFavoriteProductRequest;
import favorite.model.SimilarFavoriteProductResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface FavoriteService {
    /**
     * Add and remove share AddOrRemoveFavoriteRequest and AddOrRemoveFavoriteResponse. Only the
     * path chooses the action.
     */
    @POST("precheckout/api/v1/add-favorite")
    Object addFavorite(@Body AddOrRemoveFavoriteRequest addOrRemoveFavoriteRequest, Continuation<? super Response<AddOrRemoveFavoriteResponse>> continuation);

    @POST("precheckout/api/v5/getFavoriteList")
    Object getFavoriteList(@Body GetFavoriteListRequest getFavoriteListRequest, Continuation<? super Response<GetFavoriteListResponse>> continuation);

    @POST("precheckout/api/v1/getFavoriteListShareUrl.json")
    Object getFavoriteListUrl(@Body GetFavoriteListUrlRequest getFavoriteListUrlRequest, Continuation<? super Response<GetFavoriteListUrlResponse>> continuation);

    /**
     * q is marked encoded, so Retrofit inserts it without escaping and the caller must
     * percent-encode it first. The reply body is untyped Object.
     */
    @GET("precheckout/api/v2/getProductFavoriteCount")
    Object getProductFavoriteCount(@Query(encoded = true, value = "q") String query, Continuation<? super Response<Object>> continuation);

    @POST("precheckout/api/v2/getSharedListFavoriteListV2")
    Object getSharedFavoriteList(@Body SharedFavoriteListRequest sharedFavoriteListRequest, Continuation<? super Response<SharedFavoriteListResponse>> continuation);

    @POST("precheckout/api/v1/getSimilarsWithDetails")
    Object getSimilarProductsWithDetail(@Body SimilarFavoriteProductRequest similarFavoriteProductRequest, Continuation<? super Response<SimilarFavoriteProductResponse>> continuation);

    @POST("precheckout/api/v1/remove-favorite")
    Object removeFavorite(@Body AddOrRemoveFavoriteRequest addOrRemoveFavoriteRequest, Continuation<? super Response<AddOrRemoveFavoriteResponse>> continuation);

    /**
     * Answers with AddOrRemoveFavoriteResponse, the same type as add and remove, but takes its own
     * RemoveFavoriteWithOptionsRequest body.
     */
    @POST("precheckout/api/v2/removeOptionsFromFavorites")
    Object removeFromFavoriteWithOptions(@Body RemoveFavoriteWithOptionsRequest removeFavoriteWithOptionsRequest, Continuation<? super Response<AddOrRemoveFavoriteResponse>> continuation);
}
