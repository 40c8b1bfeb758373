/*
 * Declares the Retrofit suspend calls for the shopping cart, coupons, gift box notes,
 * recommendations, cart suggestions, wish lists and the checkout template. Reading the cart and
 * each single cart change (add, select, update, delete, gift note, coupon) decode into
 * BasketResponse, so one reply type covers them all. Bulk adds, recommendations and wish lists
 * each have their own response types. Every reply is wrapped in Response, so a failing status must
 * be checked by the caller rather than caught.
 */
package com.lcw.feature.checkout.data.service;

import checkout.basket.AddAndGetToShoppingCartRequest;
import checkout.basket.ApplyCouponRequest;
import checkout.basket.UpdateShoppingCartItemRequest;
import checkout.basket.BasketResponse;
import checkout.basket.MultipleAddToShoppingCardRequest;
import checkout.basket.ChangeBasketRequest;
import checkout.basket.BulkAddToCartResponse;
import checkout.basket.ShoppingCartRequest;
import checkout.basket.ChangeGiftBoxGiftNoteRequest;
import checkout.basket.DeleteShoppingCartItemRequest;

import recommendations.RecommendationTopPickResponse;
import recommendations.CartSuggestionsResponse;
import recommendations.RecommendationTopPicksRequest;

import app.checkout.wishlist.PelsaBexResponse;
import app.checkout.wishlist.CreateWishListRequest;
import app.checkout.wishlist.CreateWishListResponse;
import app.checkout.wishlist.GetWishListRequest;
import app.checkout.wishlist.GetWishListResponse;

import app.checkout5.CheckoutTemplateRequest;
import app.checkout5.CheckoutTemplateResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BasketService {

    /**
     * The cart is read with a POST that carries a ShoppingCartRequest body, the same request type
     * pelsaBex takes.
     */
    @POST("checkout/api/v6/getShoppingCart.json")
    Object getShoppingCart(@Body ShoppingCartRequest options, Continuation<? super Response<BasketResponse>> continuation);

    @POST("checkout/api/v1/addAndGetToShoppingCart")
    Object addAndGetToCart(@Body AddAndGetToShoppingCartRequest options, Continuation<? super Response<BasketResponse>> continuation);

    @POST("checkout/api/v6/change-shoppingcart-selected-item")
    Object changeShoppingCartSelectItem(@Body ChangeBasketRequest options, Continuation<? super Response<BasketResponse>> continuation);

    @POST("checkout/api/v6/updateShoppingCartItem.json")
    Object updateShoppingCartItem(@Body UpdateShoppingCartItemRequest options, Continuation<? super Response<BasketResponse>> continuation);

    @POST("checkout/api/v7/deleteShoppingCartItem.json")
    Object deleteShoppingCartItem(@Body DeleteShoppingCartItemRequest options, Continuation<? super Response<BasketResponse>> continuation);

    @POST("checkout/api/v6/changeGiftBoxGiftNote.json")
    Object changeGiftBoxNote(@Body ChangeGiftBoxGiftNoteRequest options, Continuation<? super Response<BasketResponse>> continuation);

    /**
     * Recommendations use the precheckout prefix, as cartSuggestions and the wish list calls do,
     * while cart edits sit under checkout.
     */
    @POST("precheckout/api/v1/RecommendationProduct/getRecommendationTopPicks")
    Object recommendationTopPicks(@Body RecommendationTopPicksRequest options, Continuation<? super Response<RecommendationTopPickResponse>> continuation);

    @POST("checkout/api/v6/applyCoupon.json")
    Object applyCoupon(@Body ApplyCouponRequest options, Continuation<? super Response<BasketResponse>> continuation);

    /**
     * Unlike the single-item cart calls, this bulk add decodes into BulkAddToCartResponse, not
     * BasketResponse.
     */
    @POST("checkout/api/v1/buyForMe/multipleAddToShoppingCart")
    Object multipleAddToShoppingCard(@Body MultipleAddToShoppingCardRequest options, Continuation<? super Response<BulkAddToCartResponse>> continuation);

    /**
     * A raw okhttp RequestBody skips Retrofit's converter, so the caller builds the bytes and sets
     * their content type itself.
     */
    @POST("precheckout/api/v1/getCartSuggestions")
    Object cartSuggestions(@Body RequestBody options, Continuation<? super Response<CartSuggestionsResponse>> continuation);

    /**
     * This takes the same ShoppingCartRequest as getShoppingCart, but the reply is parsed as
     * PelsaBexResponse.
     */
    @POST("checkout/api/v1/buyForMe/buyForMe")
    Object pelsaBex(@Body ShoppingCartRequest options, Continuation<? super Response<PelsaBexResponse>> continuation);

    @POST("precheckout/api/v1/buyForMe/getWishList")
    Object getWishList(@Body GetWishListRequest options, Continuation<? super Response<GetWishListResponse>> continuation);

    @POST("precheckout/api/v1/buyForMe/createWishList")
    Object createWishList(@Body CreateWishListRequest options, Continuation<? super Response<CreateWishListResponse>> continuation);

    @POST("checkout/api/v1/GetCheckoutTemplate")
    Object checkoutTemplate(@Body CheckoutTemplateRequest options, Continuation<? super Response<CheckoutTemplateResponse>> continuation);
}
