/*
 * Declares Retrofit suspend calls for customer data: user information, consent saving, account
 * deletion, email checks and confirmation, and a customer update split across begin and end calls.
 * Each call resumes the caller with a Response, so HTTP error statuses arrive as results to
 * inspect rather than as exceptions.
 */
package com.lcw.feature.user.data.service;

import kotlin.coroutines.Continuation;

import app.user.model.ConfirmEmailRequest;
import app.user.model.CustomerInsiderApprovalRequest;
import app.user.model.EmailChangeConfirmationRequest;
import app.user.model.EmailConfirmationResponse;
import app.user.model.UpdateCustomerRequest;
import app.user.model.UserInfoResponse;

import app.network.model.BaseResponse;

import app.user.deleteaccount.DeleteAccountRequest;
import app.user.deleteaccount.DeleteAccountResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    /**
     * UserInfoResponse is shared with confirmEmail and both customer-update calls, so a change to
     * that DTO affects four endpoints.
     */
    @GET("checkout/api/v2/user-informations")
    Object getUserInformation(Continuation<? super Response<UserInfoResponse>> $completion);


    /**
     * It parses only the shared BaseResponse, so callers get no endpoint-specific fields back.
     */
    @POST("checkout/api/v1/save-customer-insider-approval")
    Object saveCustomerInsiderApproval(@Body CustomerInsiderApprovalRequest request, Continuation<? super Response<BaseResponse>> $completion);


    @POST("checkout/api/v1/deleteAccount.json")
    Object deleteAccount(@Body DeleteAccountRequest request, Continuation<? super Response<DeleteAccountResponse>> $completion);


    /**
     * Whether the e-mail address may be taken for this customer, before its change is verified.
     */
    @GET("checkout/api/v1/check-email")
    Object checkEmail(@Query("email") String email, Continuation<? super Response<BaseResponse>> $completion);


    @POST("checkout/api/v1/confirm-email")
    Object confirmEmail(@Body ConfirmEmailRequest request, Continuation<? super Response<UserInfoResponse>> $completion);


    @POST("checkout/api/v5/emailchangeconfirmation")
    Object emailChange(@Body EmailChangeConfirmationRequest request, Continuation<? super Response<EmailConfirmationResponse>> $completion);


    /**
     * updateCustomerBegin and updateCustomerEnd take the same UpdateCustomerRequest type and both
     * parse UserInfoResponse. The interface does not tie the two calls together, so any order
     * between them is kept by callers.
     */
    @POST("checkout/api/v5/updatecustomerbegin")
    Object updateCustomerBegin(@Body UpdateCustomerRequest request, Continuation<? super Response<UserInfoResponse>> $completion);


    @POST("checkout/api/v5/updatecustomerend")
    Object updateCustomerEnd(@Body UpdateCustomerRequest request, Continuation<? super Response<UserInfoResponse>> $completion);

}
