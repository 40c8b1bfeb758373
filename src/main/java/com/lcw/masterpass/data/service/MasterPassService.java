/*
 * Declares Retrofit suspend calls for MasterPass use: bank card images from an ordercreation path,
 * the privacy policy link and a token. All three are POSTs under checkout that resume the caller
 * with a Response of their own DTO.
 */
package com.lcw.masterpass.data.service;

import kotlin.coroutines.Continuation;

import app.masterpass.model.GetBankCardImagesRequest;
import app.masterpass.model.GetBankCardImagesResponse;
import app.masterpass.model.GetMasterPassPolicyResponse;
import app.masterpass.model.GetTokenRequest;
import app.masterpass.model.GetTokenResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MasterPassService {

    @POST("checkout/api/v1/ordercreation/bank-images-by-binnumbers")
    Object getBankCardImages(@Body GetBankCardImagesRequest request, Continuation<? super Response<GetBankCardImagesResponse>> $completion);

    @POST("checkout/api/v1/getMasterPassPrivacyPolicy.json")
    Object getMasterPassPolicyLink(Continuation<? super Response<GetMasterPassPolicyResponse>> $completion);


    @POST("checkout/api/v2/generateRestMasterPassToken.json")
    Object getToken(@Body GetTokenRequest request, Continuation<? super Response<GetTokenResponse>> $completion);
}
