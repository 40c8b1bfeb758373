/*
 * Declares the Retrofit calls for the product detail screen: add to cart, body size, combines,
 * deeplink and model-option lookups, product counter, ranked and unranked recommendations, review
 * images and summaries, comment summary search, similar products, and voting. GET calls pass ids
 * and paging through query parameters, and POST calls send a typed body. Every call suspends and
 * returns a Response. Most query values are marked encoded and inserted verbatim. The q of
 * getSearchCommentSummary is the exception, which Retrofit escapes itself.
 */
package com.lcw.feature.precheckout.data.service;

import app.network.model.BaseResponse;

import app.review.CommentSummaryResponseDto;
import app.review.ReviewImagesResponseDto;
import app.review.SearchCommentSummaryRequestDto;

import zentaro.ZentaRoInfoResponseDto;
import zentaro.ZentaRoRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import product.dto.CombineOutFitsDto;

import product.data.dto.AddToCartRequestDto;
import product.data.dto.AddToCartResponseDto;
import product.data.dto.DeeplinkProductRequestDto;
import product.data.dto.FindBodySizeRequestDto;
import product.data.dto.FindBodySizeResponseDto;
import product.data.dto.ModelOptionResponseDto;
import product.data.dto.ProductCounterRequestDto;
import product.data.dto.ReviewSummaryResponseDto;
import product.data.dto.SimilarProductResponseDto;
import product.data.dto.VoteRequestDto;

import kotlin.coroutines.Continuation;

public interface ProductDetailService {
    /**
     * Sits under the checkout prefix, not precheckout like the rest of this interface.
     */
    @POST("checkout/api/v2/addToShoppingCart.json")
    Object addToCart(@Body AddToCartRequestDto addToCartRequestDto, Continuation<? super Response<AddToCartResponseDto>> continuation);

    @POST("precheckout/api/v1/find-body-size")
    Object findBodySize(@Body FindBodySizeRequestDto findBodySizeRequestDto, Continuation<? super Response<FindBodySizeResponseDto>> continuation);

    /**
     * optionId is a long and maxOutfits an int. Neither can be null, so both always appear in the
     * query.
     */
    @GET("precheckout/api/v1/combineProductList")
    Object getCombines(@Query(encoded = true, value = "optionId") long optionId, @Query(encoded = true, value = "maxOutfits") int maxOutfits, Continuation<? super Response<CombineOutFitsDto>> continuation);

    /**
     * Shares the v4 deeplink path with ProductListService.getDeepLinkInfo but uses different
     * request and response types. It replies with the same ModelOptionResponseDto as modelOption.
     */
    @POST("precheckout/api/v4/deeplink")
    Object getDeepLinkProduct(@Query(encoded = true, value = "q") String query, @Body DeeplinkProductRequestDto deeplinkProductRequestDto, Continuation<? super Response<ModelOptionResponseDto>> continuation);

    /**
     * The reply body is untyped Object.
     */
    @POST("precheckout/api/v2/product-counter")
    Object getProductCounter(@Body ProductCounterRequestDto productCounterRequestDto, Continuation<? super Response<Object>> continuation);

    @POST("precheckout/api/v1/RecommendationProduct/getRecommendationProductDetail")
    Object getRecommendationProductDetail(@Body ZentaRoRequest zentaRoRequest, Continuation<? super Response<ZentaRoInfoResponseDto>> continuation);

    /**
     * Sends optionId as a query parameter in addition to the ZentaRoRequest body.
     */
    @POST("precheckout/api/v1/RecommendationProduct/getRecommendationProductDetailWithoutRanker")
    Object getRecommendationProductDetailWithoutRanker(@Body ZentaRoRequest zentaRoRequest, @Query(encoded = true, value = "optionId") long optionId, Continuation<? super Response<ZentaRoInfoResponseDto>> continuation);

    /**
     * optionId is a String here, unlike the long ids elsewhere, and size and from follow it in
     * order. For example, "123", 20 and 0 give GetReviewImages?optionId=123&size=20&from=0.
     */
    @GET("precheckout/api/v1/GetReviewImages")
    Object getReviewImages(@Query(encoded = true, value = "optionId") String optionId, @Query(encoded = true, value = "size") int size, @Query(encoded = true, value = "from") int from, Continuation<? super Response<ReviewImagesResponseDto>> continuation);

    @GET("precheckout/api/v1/getReviewsSummaryById")
    Object getReviewsSummaryById(@Query(encoded = true, value = "optionId") long optionId, Continuation<? super Response<ReviewSummaryResponseDto>> continuation);

    /**
     * q lacks encoded = true, so Retrofit percent-encodes it. Passing an already encoded value
     * would encode it twice.
     */
    @POST("precheckout/api/v4/searchCommentSummary")
    Object getSearchCommentSummary(@Query("q") String query, @Body SearchCommentSummaryRequestDto searchCommentSummaryRequest, Continuation<? super Response<CommentSummaryResponseDto>> continuation);

    @GET("precheckout/api/v1/similar-products")
    Object getSimilarProducts(@Query(encoded = true, value = "optionId") long optionId, Continuation<? super Response<SimilarProductResponseDto>> continuation);

    @GET("precheckout/api/v5/modelOption.json")
    Object modelOption(@Query(encoded = true, value = "q") String query, Continuation<? super Response<ModelOptionResponseDto>> continuation);

    /**
     * Answers with the shared BaseResponse type.
     */
    @POST("precheckout/api/v1/setVote.json")
    Object setVote(@Body VoteRequestDto voteRequestDto, Continuation<? super Response<BaseResponse>> continuation);
}
