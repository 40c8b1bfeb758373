/*
 * Declares the Retrofit suspend calls for gift cards: adding a digital card item to the cart,
 * reading the card model and the policy, and inserting, deleting and listing gift cards and
 * reading their transactions. insertGiftCard, deleteGiftCard and getGiftCardList all decode into
 * GiftCardResponse. Replies are wrapped in Response, so callers check the status themselves.
 */
package com.lcw.feature.checkout.data.service;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import app.giftcard.buy.AddGiftCardRequest;
import app.giftcard.buy.AddGiftCardResponse;
import app.giftcard.buy.GetGiftCardModelResponse;
import app.giftcard.buy.GetIlluminatingRequest;
import app.giftcard.buy.GetIlluminatingResponse;

import kotlin.coroutines.Continuation;

import insertgiftcard.InsertGiftCardRequest;

import app.checkout.giftcard.DeleteGiftCardRequest;
import app.checkout.giftcard.GiftCardResponse;
import app.checkout.giftcard.GiftCardTransactionsResponse;

public interface GiftCardService {

    /**
     * The digital card item and the card model calls share the priteRix path segment under v1.
     */
    @POST("checkout/api/v1/priteRix/add-shopping-cart-digital-card-item")
    Object addGiftCard(@Body AddGiftCardRequest options, Continuation<? super Response<AddGiftCardResponse>> continuation);

    @POST("checkout/api/v1/giftcard/delete-gift-card")
    Object deleteGiftCard(@Body DeleteGiftCardRequest options, Continuation<? super Response<GiftCardResponse>> continuation);

    /**
     * The list is a POST with no body, so Retrofit sends an empty one, while the transaction list
     * is a plain GET.
     */
    @POST("checkout/api/v2/giftcard/list-gift-card")
    Object getGiftCardList(Continuation<? super Response<GiftCardResponse>> continuation);

    @GET("checkout/api/v2/giftcard/transaction-list-gift-card")
    Object getGiftCardTransactionList(Continuation<? super Response<GiftCardTransactionsResponse>> continuation);

    @GET("checkout/api/v1/priteRix/get-card-model")
    Object getGiftCardModel(Continuation<? super Response<GetGiftCardModelResponse>> continuation);

    @POST("checkout/api/v1/getIlluminatingPolicy.json")
    Object getIlluminatingPolicy(@Body GetIlluminatingRequest options, Continuation<? super Response<GetIlluminatingResponse>> continuation);

    @POST("checkout/api/v2/giftcard/insert-gift-card")
    Object insertGiftCard(@Body InsertGiftCardRequest options, Continuation<? super Response<GiftCardResponse>> continuation);
}
