/*
 * Declares Retrofit suspend calls for sign-in, registration, password recovery, customer data and
 * personal filters; each method maps to one relative path and one response DTO. The paths lack a
 * leading slash, so Retrofit resolves them against the base URL's path; they span the checkout,
 * postcheckout, precheckout and apigateway prefixes, each with its own version segment. Every call
 * resumes with a Response, so callers must check the status and body themselves; only transport
 * failures surface as exceptions. The interface holds no state and fixes no call order, so any
 * sequence among the pre-, reset and change steps is kept by its callers.
 */
package com.lcw.feature.user.data.service;

import kotlin.coroutines.Continuation;

import app.network.model.BaseResponse;

import guestregister.GuestRegisterEmailRequest;
import guestregister.GuestRegisterRequest;
import guestregister.GuestRegisterResponse;

import app.user.initialize.ClusterSegmentRequest;
import app.user.initialize.ClusterSegmentResponse;
import app.user.initialize.FavoriteOptionListResponse;
import app.user.initialize.InitializeRequest;
import app.user.initialize.InitializeResponse;

import app.customer.dto.LoginEmailRequest;
import app.customer.dto.LoginFacebookRequest;
import app.customer.dto.LoginPhoneRequest;
import app.customer.dto.LoginResponse;

import beltatia.DeletePersonalFilterRequest;
import beltatia.InsertPersonalFilterRequest;
import beltatia.BeltaTiaResponse;
import beltatia.UpdatePersonalFilterRequest;

import app.user.resetpassword.ChangeCustomerByMailResponse;
import app.user.resetpassword.ChangeCustomerPasswordByMailRequest;
import app.user.resetpassword.ResetPasswordRecoveryRequest;
import app.user.resetpassword.ResetPasswordRecoveryResponse;
import app.user.resetpassword.ResetPasswordWithEmailRequest;
import app.user.resetpassword.ResetPasswordWithPhoneRequest;

import auth.reset.ChangeCustomerPasswordByPhoneRequest;
import auth.reset.ChangeCustomerPasswordByPhoneResponse;
import auth.reset.PhoneNumberRequest;
import auth.reset.PreChangeCustomerPasswordByPhoneResponse;
import auth.reset.ResetPasswordWithPhoneResponse;

import app.model.SerializableModel;

import customer.validation.CheckAlreadyRegisteredCustomerRequest;
import customer.validation.CheckAlreadyRegisteredCustomerResponse;

import user.changepassword.ChangePasswordRequest;
import user.changepassword.ChangePasswordResponse;

import app.customer.CustomerDetailResponse;

import app.serializers.ShoppingCartSummaryResponse;

import app.priterix.model.ResendPriteRixRequest;
import app.priterix.model.ResendPriteRixResponse;

import app.logout.LogoutRequest;
import app.logout.LogoutResponse;

import guest.register.model.PreGuestRegisterRequest;

import app.user.preregister.PreRegisterResponse;
import app.user.preregister.PreRegisterRequest;

import app.register2.RegisterRequest;
import app.register2.RegisterResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthService {

    /**
     * This is one of three login calls (phone, email, Facebook) that all parse LoginResponse,
     * though each sits on its own API version: v2 here, v4 for email and v3 for Facebook.
     */
    @POST("checkout/api/v2/loginWithPhoneNumber.json")
    Object loginWithPhone(@Body LoginPhoneRequest loginPhoneRequest, Continuation<? super Response<LoginResponse>> $completion);

    /**
     * This is the only postcheckout path in this interface, and it resolves against the same base
     * URL as the checkout calls.
     */
    @POST("postcheckout/api/v1/resend-priteRixInfo.json")
    Object postResendPriteRixInfo(@Body ResendPriteRixRequest resendPriteRixRequest, Continuation<? super Response<ResendPriteRixResponse>> $completion);

    /**
     * It shares LoginResponse with loginWithPhone and loginWithFacebook, so a change to that DTO
     * affects all three login calls.
     */
    @POST("checkout/api/v4/login.json")
    Object loginEmail(@Body LoginEmailRequest loginEmailRequest, Continuation<? super Response<LoginResponse>> $completion);

    /**
     * Logout is a POST that carries a LogoutRequest body, not a parameterless call.
     */
    @POST("checkout/api/v1/logout.json")
    Object logout(@Body LogoutRequest logoutRequest, Continuation<? super Response<LogoutResponse>> $completion);

    /**
     * It parses only the shared BaseResponse type, unlike the phone-based reset calls, which each
     * have a dedicated response DTO.
     */
    @POST("checkout/api/v1/resetPassword.json")
    Object resetPasswordWithEmail(@Body ResetPasswordWithEmailRequest request, Continuation<? super Response<BaseResponse>> $completion);

    /**
     * This is one of three phone-number password endpoints, alongside resetPasswordWithPhone and
     * changeCustomerPasswordByPhoneNumber. Each has its own request and response types, and
     * nothing here links their calls.
     */
    @POST("checkout/api/v1/prechange-unlogin-customer-password-by-phone-number")
    Object preChangeCustomerPasswordByPhoneNumber(@Body PhoneNumberRequest phoneNumberRequest, Continuation<? super Response<PreChangeCustomerPasswordByPhoneResponse>> $completion);

    /**
     * Both its request and response types come from app.user.resetpassword, the same package as
     * the email reset request.
     */
    @POST("checkout/api/v1/reset-password-recoverycode")
    Object resetPasswordRecoveryCode(@Body ResetPasswordRecoveryRequest request, Continuation<? super Response<ResetPasswordRecoveryResponse>> $completion);

    /**
     * Facebook login is on v3, while email login is on v4 and phone login on v2; changing one path
     * leaves the other two as they are.
     */
    @POST("checkout/api/v3/loginWithFacebook.json")
    Object loginWithFacebook(@Body LoginFacebookRequest loginFacebookRequest, Continuation<? super Response<LoginResponse>> $completion);

    /**
     * It changes the password through a ChangePasswordRequest body, separate from the email and
     * phone password-change endpoints, which use other request types and paths.
     */
    @POST("checkout/api/v4/changeCustomerPassword.json")
    Object getChangePassword(@Body ChangePasswordRequest changePasswordRequest, Continuation<? super Response<ChangePasswordResponse>> $completion);

    /**
     * Retrofit sends each path exactly as written, so the absence of a .json suffix here, and its
     * presence on several neighbours, must match what the server expects.
     */
    @POST("checkout/api/v4/register")
    Object register(@Body RegisterRequest request, Continuation<? super Response<RegisterResponse>> $completion);

    /**
     * The outcome arrives in a dedicated CheckAlreadyRegisteredCustomerResponse, so it has to be
     * read from that body after confirming the Response succeeded.
     */
    @POST("checkout/api/v1/checkAlreadyRegisteredCustomer")
    Object checkAlreadyRegisteredCustomer(@Body CheckAlreadyRegisteredCustomerRequest checkAlreadyRegisteredCustomerRequest, Continuation<? super Response<CheckAlreadyRegisteredCustomerResponse>> $completion);

    /**
     * preRegister and preGuestRegister both return PreRegisterResponse, not a register response.
     */
    @POST("checkout/api/v5/preregister")
    Object preRegister(@Body PreRegisterRequest request, Continuation<? super Response<PreRegisterResponse>> $completion);

    /**
     * It sits on API v4, one version behind preRegister's v5, and has its own
     * PreGuestRegisterRequest type.
     */
    @POST("checkout/api/v4/prenotregister")
    Object preGuestRegister(@Body PreGuestRegisterRequest preGuestRegisterRequest, Continuation<? super Response<PreRegisterResponse>> $completion);

    /**
     * guestRegister and guestRegisterEmail both parse GuestRegisterResponse but differ in path and
     * request type, so one response handler can serve both.
     */
    @POST("checkout/api/v4/notregister")
    Object guestRegister(@Body GuestRegisterRequest guestRegisterRequest, Continuation<? super Response<GuestRegisterResponse>> $completion);


    @POST("checkout/api/v4/notregisterbyemail")
    Object guestRegisterEmail(@Body GuestRegisterEmailRequest guestRegisterEmailRequest, Continuation<? super Response<GuestRegisterResponse>> $completion);


    /**
     * The request type comes from app.user.resetpassword while the response type comes from
     * auth.reset, so a change to this call touches both packages.
     */
    @POST("checkout/api/v1/reset-unlogin-customer-password-by-phone-number")
    Object resetPasswordWithPhone(@Body ResetPasswordWithPhoneRequest request, Continuation<? super Response<ResetPasswordWithPhoneResponse>> $completion);


    /**
     * It posts a ChangeCustomerPasswordByMailRequest and parses ChangeCustomerByMailResponse; its
     * phone counterpart is changeCustomerPasswordByPhoneNumber.
     */
    @POST("checkout/api/v1/change-unlogin-customer-password-by-email")
    Object changeCustomerPasswordByEmail(@Body ChangeCustomerPasswordByMailRequest request, Continuation<? super Response<ChangeCustomerByMailResponse>> $completion);


    /**
     * This is a parameterless GET, so nothing from the caller goes into the request beyond the
     * path and what the HTTP client itself adds.
     */
    @GET("precheckout/api/v1/get-favorite-options-list")
    Object getFavoriteOptionList(Continuation<? super Response<FavoriteOptionListResponse>> $completion);

    /**
     * It is also parameterless. CustomerDetailResponse is a different type from the
     * UserInfoResponse that UserService.getUserInformation parses.
     */
    @GET("checkout/api/v3/customerDetails.json")
    Object getCustomerDetails(Continuation<? super Response<CustomerDetailResponse>> $completion);


    /**
     * Its request and response types come from auth.reset, the same package as the types of
     * preChangeCustomerPasswordByPhoneNumber.
     */
    @POST("checkout/api/v1/change-unlogin-customer-password-by-phone-number")
    Object changeCustomerPasswordByPhoneNumber(@Body ChangeCustomerPasswordByPhoneRequest request, Continuation<? super Response<ChangeCustomerPasswordByPhoneResponse>> $completion);

    /**
     * This is a parameterless GET whose body is parsed into ShoppingCartSummaryResponse from the
     * serializers package.
     */
    @GET("checkout/api/v1/getShoppingCartSummary")
    Object getShoppingCartSummary(Continuation<? super Response<ShoppingCartSummaryResponse>> $completion);


    @POST("precheckout/api/v1/PersonalFilter/getPersonalFilterList")
    Object getPersonalFilterList(Continuation<? super Response<BeltaTiaResponse>> $completion);


    /**
     * It lives under the apigateway prefix rather than checkout, on API v4, and takes an
     * InitializeRequest body.
     */
    @POST("apigateway/api/v4/initialize.json")
    Object initialize(@Body InitializeRequest initializeRequest, Continuation<? super Response<InitializeResponse>> $completion);


    /**
     * Delete, insert and update all return BeltaTiaResponse, the same type as
     * getPersonalFilterList.
     */
    @POST("precheckout/api/v1/PersonalFilter/deletePersonalFilter")
    Object deletePersonalFilter(@Body DeletePersonalFilterRequest deletePersonalFilterRequest, Continuation<? super Response<BeltaTiaResponse>> $completion);


    /**
     * The capitalised path segment is sent exactly as written. It parses ClusterSegmentResponse,
     * not the BeltaTiaResponse used by the neighbouring PersonalFilter calls.
     */
    @POST("precheckout/api/v1/GetCustomerClusterSegment")
    Object getCustomerClusterSegment(@Body ClusterSegmentRequest clusterSegmentRequest, Continuation<? super Response<ClusterSegmentResponse>> $completion);


    /**
     * Insert and update each take their own request type but share the PersonalFilter/ path prefix
     * with the list and delete calls.
     */
    @POST("precheckout/api/v1/PersonalFilter/insertPersonalFilter")
    Object insertPersonalFilter(@Body InsertPersonalFilterRequest insertPersonalFilterRequest, Continuation<? super Response<BeltaTiaResponse>> $completion);


    @POST("precheckout/api/v1/PersonalFilter/updatePersonalFilter")
    Object updatePersonalFilter(@Body UpdatePersonalFilterRequest updatePersonalFilterRequest, Continuation<? super Response<BeltaTiaResponse>> $completion);


    /**
     * This is a POST with no body, so Retrofit sends an empty one.
     * EvaluationService.confirmSearchProductByImage uses the same path tail under precheckout and
     * types its body as Object; this one parses SerializableModel.
     */
    @POST("checkout/api/v1/confirmation-search-product-by-image")
    Object confirmationSearchProductByImage(Continuation<? super Response<SerializableModel>> $completion);


}
