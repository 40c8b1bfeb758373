/*
 * Declares one suspending Retrofit GET for a paged combine list. Query parameters follow
 * declaration order, so "k", 2 and 20 give combineList.json?viewKey=k&page=2&pageItemCount=20.
 */
package com.lcw.feature.precheckout.data.service;

import app.precheckout.combinelist.CombineListResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface CombineListService {
    @GET("precheckout/api/v1/combineList.json")
    Object getCombineList(@Query(encoded = true, value = "viewKey") String viewKey, @Query(encoded = true, value = "page") int page, @Query(encoded = true, value = "pageItemCount") int pageItemCount, Continuation<? super Response<CombineListResponse>> continuation);
}
