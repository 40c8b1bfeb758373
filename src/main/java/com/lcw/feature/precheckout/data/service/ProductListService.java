/*
 * Declares the Retrofit calls for product lists: brand products, deeplink info, plain and
 * search-driven product lists, and a separate product search. Each call is a suspending POST with
 * a body and returns a Response. getProducts and searchProducts hit the same v3 path with
 * different body types. Encoded q values go in verbatim, while @QueryName adds an escaped bare
 * name, so "abc" and "x" give products?q=abc&x.
 */
package com.lcw.feature.precheckout.data.service;

import app.brands.GetBrandsRequestModel;

import app.precheckout.products.ProductsRequest;
import app.precheckout.products.SearchProductRequest;
import requests.ProductSearchRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryName;

import product.dto.BaseProductResponse;
import product.dto.ProductsResponse;

import kotlin.coroutines.Continuation;

public interface ProductListService {
    /**
     * The path names a brand supplier id, but the reply is the shared ProductsResponse.
     */
    @POST("precheckout/api/v1/getBrandSupplierId")
    Object getBrands(@Query(encoded = true, value = "q") String query, @Body GetBrandsRequestModel getBrandsRequestModel, Continuation<? super Response<ProductsResponse>> continuation);

    /**
     * Same v4 deeplink path as ProductDetailService.getDeepLinkProduct, here with a
     * ProductsRequest body and a BaseProductResponse reply.
     */
    @POST("precheckout/api/v4/deeplink")
    Object getDeepLinkInfo(@Body ProductsRequest productsRequest, @Query(encoded = true, value = "q") String query, @QueryName String queryName, Continuation<? super Response<BaseProductResponse>> continuation);

    @POST("precheckout/api/v3/products")
    Object getProducts(@Body ProductsRequest productsRequest, @Query(encoded = true, value = "q") String query, @QueryName String queryName, Continuation<? super Response<ProductsResponse>> continuation);

    /** The product search's form (SuspendBlock kind 11): the same list call, with the search request as its body. */
    @POST("precheckout/api/v3/products")
    Object searchProducts(@Body ProductSearchRequest productSearchRequest, @Query(encoded = true, value = "q") String query, Continuation<? super Response<ProductsResponse>> continuation);

    /**
     * Uses its own SearchProductRequest body rather than the ProductsRequest or
     * ProductSearchRequest above.
     */
    @POST("precheckout/api/v1/searchProductsBunsar")
    Object getSearchProductsBunsar(@Body SearchProductRequest searchProductRequest, Continuation<? super Response<ProductsResponse>> continuation);
}
