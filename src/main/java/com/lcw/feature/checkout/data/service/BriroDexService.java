/*
 * Fetches BriroDex transactions with a GET that takes no parameters; the Response wrapper leaves
 * the HTTP status check to the caller.
 */
package com.lcw.feature.checkout.data.service;

import retrofit2.Response;
import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

import brirodex.BriroDexTransactionsResponse;

public interface BriroDexService {

    @GET("checkout/api/v1/wallet-and-refund-money-transactions")
    Object briroDexTransactions(Continuation<? super Response<BriroDexTransactionsResponse>> continuation);

}
