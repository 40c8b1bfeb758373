/*
 * Declares the Retrofit calls for the PelriRo shopper profile and digital stylist: creating,
 * refreshing and deleting profiles, fetching questions and style questions, listing profiles,
 * updating profile info and style preferences, and fetching relevant products and outfits. Each
 * call suspends and returns a Response that the caller must check.
 * UpdateShopperProfileStylePrefsRequest is the body for the style-preference update and for both
 * relevance lookups, so changing that type affects three endpoints.
 */
package com.lcw.feature.precheckout.data.service;

import pelriro.model.CreateProfilePelriRo;
import pelriro.model.CreateProfilePelriRoResponse;
import pelriro.model.PelriRoProfileCommonResponse;
import pelriro.model.OutfitsDto;
import pelriro.model.ProductsDto;
import pelriro.model.QuestionsResponse;
import pelriro.model.RefreshPelriRoRequest;
import pelriro.model.ShopperProfilesByShopperHashResponse;
import pelriro.model.StyleQuestionsByShopperProfileRequest;
import pelriro.model.StyleQuestionsByShopperProfileResponse;
import pelriro.model.UpdateShopperProfileInfoRequest;
import pelriro.model.UpdateShopperProfileInfoResponse;
import pelriro.model.UpdateShopperProfileStylePrefsRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface PelriRoService {
    /**
     * Most paths carry a "pelriRo/" segment, but the refresh and relevantOutfits paths do
     * not. Keep each path exactly as written.
     */
    @POST("precheckout/api/v1/pelriRo/create-profile")
    Object createProfilePelriRo(@Body CreateProfilePelriRo createProfilePelriRo, Continuation<? super Response<CreateProfilePelriRoResponse>> continuation);

    /**
     * Reuses RefreshPelriRoRequest and the same common response type as
     * getRefreshPelriRo. Only the path separates delete from refresh.
     */
    @POST("precheckout/api/v1/pelriRo/delete-profile")
    Object deleteProfilePelriRo(@Body RefreshPelriRoRequest refreshPelriRoRequest, Continuation<? super Response<PelriRoProfileCommonResponse>> continuation);

    /**
     * The only GET here, with no parameters, under the digitalStylist segment.
     */
    @GET("precheckout/api/v1/digitalStylist/getQuestions")
    Object getQuestions(Continuation<? super Response<QuestionsResponse>> continuation);

    /**
     * Despite the get prefix, this is a POST that carries a body.
     */
    @POST("precheckout/api/v1/refreshDigitalStylist")
    Object getRefreshPelriRo(@Body RefreshPelriRoRequest refreshPelriRoRequest, Continuation<? super Response<PelriRoProfileCommonResponse>> continuation);

    /**
     * Takes the same request type as getRelevantProductsByShopperProfile but answers with
     * OutfitsDto instead of ProductsDto.
     */
    @POST("precheckout/api/v1/relevantOutfitsWSimilarProducts")
    Object getRelevantOutfitsWSimilarProducts(@Body UpdateShopperProfileStylePrefsRequest updateShopperProfileStylePrefsRequest, Continuation<? super Response<OutfitsDto>> continuation);

    @POST("precheckout/api/v1/digitalStylist/relevantProductsByShopperProfile")
    Object getRelevantProductsByShopperProfile(@Body UpdateShopperProfileStylePrefsRequest updateShopperProfileStylePrefsRequest, Continuation<? super Response<ProductsDto>> continuation);

    @POST("precheckout/api/v1/digitalStylist/shopperProfilesByShopperHash")
    Object getShopperProfilesByShopperHash(Continuation<? super Response<ShopperProfilesByShopperHashResponse>> continuation);

    @POST("precheckout/api/v1/digitalStylist/styleQuestionsByShopperProfile")
    Object getStyleQuestionsByShopperProfile(@Body StyleQuestionsByShopperProfileRequest styleQuestionsByShopperProfileRequest, Continuation<? super Response<StyleQuestionsByShopperProfileResponse>> continuation);

    /**
     * The profile-info and style-preference updates take different request types but share
     * UpdateShopperProfileInfoResponse.
     */
    @POST("precheckout/api/v1/digitalStylist/updateShopperProfileInfo")
    Object getUpdateShopperProfileInfo(@Body UpdateShopperProfileInfoRequest updateShopperProfileInfoRequest, Continuation<? super Response<UpdateShopperProfileInfoResponse>> continuation);

    @POST("precheckout/api/v1/digitalStylist/updateShopperProfileStylePrefs")
    Object getUpdateShopperProfileStylePrefs(@Body UpdateShopperProfileStylePrefsRequest updateShopperProfileStylePrefsRequest, Continuation<? super Response<UpdateShopperProfileInfoResponse>> continuation);
}
