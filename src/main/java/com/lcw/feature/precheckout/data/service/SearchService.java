/*
 * Declares the Retrofit calls for search: barcode lookup, search and combine by image, image
 * upload, image-search config, popular and trend searches, text suggestions, and the v7 product
 * search. Every call suspends and returns a Response, so HTTP failures arrive as a status to
 * check. Parameterless GETs serve the fixed lists, and POSTs carry a typed body.
 */
package com.lcw.feature.precheckout.data.service;

import app.precheckout.barcode.BarcodeRequest;
import app.precheckout.barcode.BarcodeSearchResponse;

import app.search.dto.PopularSearchesResponse;
import app.search.dto.SearchImageConfigResponse;
import app.search.dto.SearchProductByImageRequest;
import app.search.dto.SearchProductByImageResponse;
import app.search.dto.SearchSuggestionsResponse;
import app.search.dto.TrendSearchesResponse;
import app.search.dto.UploadImageSearchRequest;
import app.search.dto.UploadImageSearchResponse;

import app.precheckout.products.ProductsRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryName;

import product.dto.ProductsResponse;

import kotlin.coroutines.Continuation;

public interface SearchService {
    /**
     * Barcode lookup sends a BarcodeRequest body and answers with BarcodeSearchResponse.
     */
    @POST("precheckout/api/v2/barcode-detail")
    Object barcodeSearch(@Body BarcodeRequest barcodeRequest, Continuation<? super Response<BarcodeSearchResponse>> continuation);

    /**
     * Shares SearchProductByImageRequest and SearchProductByImageResponse with
     * searchProductByImage, so only the path picks combine versus search.
     */
    @POST("precheckout/api/v1/combine-product-by-image")
    Object combineProductByImage(@Body SearchProductByImageRequest searchProductByImageRequest, Continuation<? super Response<SearchProductByImageResponse>> continuation);

    @GET("precheckout/api/v1/popularSearches.json")
    Object getPopularSearches(Continuation<? super Response<PopularSearchesResponse>> continuation);

    @GET("precheckout/api/v1/search-image-config")
    Object getSearchImageConfig(Continuation<? super Response<SearchImageConfigResponse>> continuation);

    /**
     * searchText is marked encoded, so Retrofit does not escape it and the caller passes user text
     * already percent-encoded.
     */
    @GET("precheckout/api/v2/searchProducts-suggest.json")
    Object getSearchSuggestions(@Query(encoded = true, value = "searchText") String searchText, Continuation<? super Response<SearchSuggestionsResponse>> continuation);

    /**
     * productGroupGenderId is a primitive int, so it is always sent.
     */
    @GET("precheckout/api/v1/trend-searches")
    Object getTrendSearches(@Query(encoded = true, value = "productGroupGenderId") int productGroupGenderId, Continuation<? super Response<TrendSearchesResponse>> continuation);

    @POST("precheckout/api/v1/search-product-by-image")
    Object searchProductByImage(@Body SearchProductByImageRequest searchProductByImageRequest, Continuation<? super Response<SearchProductByImageResponse>> continuation);

    @POST("precheckout/api/v7/searchProducts")
    Object searchProducts(@Body ProductsRequest productsRequest, @Query(encoded = true, value = "q") String query, @QueryName String queryName, Continuation<? super Response<ProductsResponse>> continuation);

    /**
     * The upload uses its own request and response types, separate from the by-image search pair.
     */
    @POST("precheckout/api/v1/upload-image-search-product")
    Object uploadImageSearch(@Body UploadImageSearchRequest uploadImageSearchRequest, Continuation<? super Response<UploadImageSearchResponse>> continuation);
}
