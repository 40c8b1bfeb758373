/*
 * Declares Retrofit suspend calls for store locations, all under the postcheckout prefix: a
 * parameterless GET for cities, and POSTs with request bodies for counties and store stocks. Each
 * call resumes the caller with a Response of its own DTO.
 */
package com.lcw.feature.product.data.service;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import app.store.address.CityResponseDto;
import app.store.address.CountyResponseDto;
import app.store.address.GetCountiesRequest;
import app.store.address.GetStoreStocksRequest;
import app.store.address.StoreStocksResponseDto;

public interface StoreAddressService {

    @GET("postcheckout/api/v1/storeCities.json")
    Object getStoreCities(Continuation<? super Response<CityResponseDto>> $completion);

    @POST("postcheckout/api/v1/storeCounties.json")
    Object getStoreCounties(@Body GetCountiesRequest request, Continuation<? super Response<CountyResponseDto>> $completion);

    /**
     * Store stock is on API v2, while cities and counties are on v1, so bumping one path leaves
     * the others unchanged.
     */
    @POST("postcheckout/api/v2/getStoreStock.json")
    Object getStoreStocks(@Body GetStoreStocksRequest request, Continuation<? super Response<StoreStocksResponseDto>> $completion);
}
