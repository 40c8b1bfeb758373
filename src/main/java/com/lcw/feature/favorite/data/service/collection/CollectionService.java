/*
 * Declares the Retrofit calls for favorite collections: listing collections in full or simplified
 * form, reading a collection's options and favorites, saving, renaming and deleting collections,
 * moving or removing options, and following or unfollowing. Every method is a POST with a typed
 * request body and a Kotlin Continuation last, which Retrofit runs as a suspending call. Each
 * result is wrapped in a Response, so a non-2xx status returns normally and the caller must check
 * it. Only transport or conversion failures are thrown. Paths have no leading slash, so they
 * resolve beneath the base URL's path.
 */
package com.lcw.feature.favorite.data.service.collection;

import favorite.collection.model.CollectionOptionRequest;
import favorite.collection.model.CollectionOptionResponse;
import favorite.collection.model.DeleteCollectionData;
import favorite.collection.model.DeleteCollectionRequest;
import favorite.collection.model.FavoritesForCollectionData;
import favorite.collection.model.FollowUnfollowCollectionRequest;
import favorite.collection.model.FollowUnfollowCollectionResponse;
import favorite.collection.model.GetCollectionListRequest;
import favorite.collection.model.GetCollectionListResponse;
import favorite.collection.model.GetFavoritesForCollectionRequest;
import favorite.collection.model.GetSimplifiedCollectionListResponse;
import favorite.collection.model.GetSimplifiedCollectionWithOptionsRequest;
import favorite.collection.model.GetSimplifiedCollectionWithOptionsResponse;
import favorite.collection.model.MoveOptionsBetweenCollectionsRequest;
import favorite.collection.model.MoveOptionsBetweenCollectionsResponse;
import favorite.collection.model.RemoveOptionsFromCollectionRequest;
import favorite.collection.model.RemoveOptionsFromCollectionResponse;
import favorite.collection.model.SaveCollectionWithOptionsRequest;
import favorite.collection.model.SaveCollectionWithOptionsResponse;
import favorite.collection.model.SimplifiedCollectionsRequest;
import favorite.collection.model.UpdateCollectionNameRequest;
import favorite.collection.model.UpdateCollectionNameResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface CollectionService {
    /**
     * The typed reply is DeleteCollectionData rather than a type named Response like its siblings.
     * Response.body() is null when the status is not successful.
     */
    @POST("precheckout/api/v1/deleteCollectionWithOptions")
    Object deleteCollectionWithOptions(@Body DeleteCollectionRequest deleteCollectionRequest, Continuation<? super Response<DeleteCollectionData>> continuation);

    /**
     * Follow and unfollow share FollowUnfollowCollectionRequest and
     * FollowUnfollowCollectionResponse, so only the path chooses the action. Swapping paths would
     * silently invert it.
     */
    @POST("precheckout/api/v1/followCollection")
    Object followCollection(@Body FollowUnfollowCollectionRequest followUnfollowCollectionRequest, Continuation<? super Response<FollowUnfollowCollectionResponse>> continuation);

    /**
     * The method name is singular, but the path is getCollectionOptions. Keep the path as written,
     * since the server matches it exactly.
     */
    @POST("precheckout/api/v1/getCollectionOptions")
    Object getCollectionOption(@Body CollectionOptionRequest collectionOptionRequest, Continuation<? super Response<CollectionOptionResponse>> continuation);

    /**
     * Full collection list. The two simplified calls below use separate request and response
     * types.
     */
    @POST("precheckout/api/v1/getCollections")
    Object getCollectionsList(@Body GetCollectionListRequest getCollectionListRequest, Continuation<? super Response<GetCollectionListResponse>> continuation);

    /**
     * The method name is plural while the path says getFavoritesForCollection. The typed reply is
     * FavoritesForCollectionData.
     */
    @POST("precheckout/api/v1/getFavoritesForCollection")
    Object getFavoritesForCollections(@Body GetFavoritesForCollectionRequest getFavoritesForCollectionRequest, Continuation<? super Response<FavoritesForCollectionData>> continuation);

    @POST("precheckout/api/v1/getSimplifiedCollectionList")
    Object getSimplifiedCollectionList(@Body SimplifiedCollectionsRequest simplifiedCollectionsRequest, Continuation<? super Response<GetSimplifiedCollectionListResponse>> continuation);

    /**
     * Returns simplified collections together with their options. This differs from
     * getSimplifiedCollectionList only by path and by its own request and response types.
     */
    @POST("precheckout/api/v1/getSimplifiedCollectionOptions")
    Object getSimplifiedCollectionWithOptions(@Body GetSimplifiedCollectionWithOptionsRequest getSimplifiedCollectionWithOptionsRequest, Continuation<? super Response<GetSimplifiedCollectionWithOptionsResponse>> continuation);

    /**
     * Move and remove each have their own request and response types, unlike the follow pair, so
     * their bodies cannot be swapped.
     */
    @POST("precheckout/api/v1/moveOptionsBetweenCollections")
    Object moveOptionsBetweenCollections(@Body MoveOptionsBetweenCollectionsRequest moveOptionsBetweenCollectionsRequest, Continuation<? super Response<MoveOptionsBetweenCollectionsResponse>> continuation);

    @POST("precheckout/api/v1/removeOptionsFromCollection")
    Object removeOptionsFromCollection(@Body RemoveOptionsFromCollectionRequest removeOptionsFromCollectionRequest, Continuation<? super Response<RemoveOptionsFromCollectionResponse>> continuation);

    /**
     * Saving a collection sends its options in the same body, so one call covers both.
     */
    @POST("precheckout/api/v1/saveCollectionWithOptions")
    Object saveCollectionWithOptions(@Body SaveCollectionWithOptionsRequest saveCollectionWithOptionsRequest, Continuation<? super Response<SaveCollectionWithOptionsResponse>> continuation);

    /**
     * Mirror of followCollection: same request and response types, different path.
     */
    @POST("precheckout/api/v1/unfollowCollection")
    Object unfollowCollection(@Body FollowUnfollowCollectionRequest followUnfollowCollectionRequest, Continuation<? super Response<FollowUnfollowCollectionResponse>> continuation);

    /**
     * Renaming has its own request and response types. A failed rename still returns a Response,
     * so the caller must check isSuccessful before trusting the body.
     */
    @POST("precheckout/api/v1/updateCollectionName")
    Object updateCollectionName(@Body UpdateCollectionNameRequest updateCollectionNameRequest, Continuation<? super Response<UpdateCollectionNameResponse>> continuation);
}
