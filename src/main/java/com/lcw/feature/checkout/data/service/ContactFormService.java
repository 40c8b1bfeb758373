/*
 * Declares the Retrofit suspend calls of the contact form: loading topics, their case types and
 * their subtopics by code, then sending the message either as a converted body or as a multipart
 * form with up to three images. Replies are wrapped in Response, so callers check the status
 * themselves.
 */
package com.lcw.feature.checkout.data.service;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import contactform2.ContactMessageRequest;
import contactform2.ContactSubTopicResponse;
import contactform2.ContactTopicsResponse;
import contactform2.ContactCaseTypesResponse;

import app.network.model.BaseResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface ContactFormService {

    /**
     * With encoded set, both codes go into the query unescaped, so a code holding characters such
     * as & or a space must be escaped by the caller; a null code is left out.
     */
    @GET("checkout/api/v1/contact-subtopics")
    Object getContactSubTopics(@Query(value = "topicCode", encoded = true) String topicCode, @Query(value = "caseTypeCode", encoded = true) String caseTypeCode, Continuation<? super Response<ContactSubTopicResponse>> continuation);

    @GET("checkout/api/v1/contact-topics")
    Object getContactTopics(Continuation<? super Response<ContactTopicsResponse>> continuation);

    @GET("checkout/api/v1/contact-casetypes")
    Object getContactTopicType(@Query(value = "topicCode", encoded = true) String topicCode, Continuation<? super Response<ContactCaseTypesResponse>> continuation);

    @POST("checkout/api/v1/contact-messages")
    Object sendContactMessages(@Body ContactMessageRequest options, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Each named RequestBody becomes a form-data part under its annotation name, and each image
     * Part carries its own headers, so it takes no name. A null argument is skipped, which lets
     * any of the three images be left out. Parts are written in parameter order.
     */
    @Multipart
    @POST("checkout/api/v3/contactMessage.json")
    Object sendContactMessagesMultiPart(
            @Part("caseTypesSubjectId") RequestBody caseTypesSubjectId,
            @Part("caseTypesSubjectText") RequestBody caseTypesSubjectText,
            @Part("email") RequestBody email,
            @Part("firstName") RequestBody firstName,
            @Part("lastName") RequestBody lastName,
            @Part MultipartBody.Part image1,
            @Part MultipartBody.Part image2,
            @Part MultipartBody.Part image3,
            @Part("messageText") RequestBody messageText,
            @Part("orderNumber") RequestBody orderNumber,
            @Part("phoneNumber") RequestBody phoneNumber,
            @Part("subTopicSubjectId") RequestBody subTopicSubjectId,
            @Part("subTopicSubjectText") RequestBody subTopicSubjectText,
            @Part("topicSubjectId") RequestBody topicSubjectId,
            @Part("topicSubjectText") RequestBody topicSubjectText,
            @Part("requestType") RequestBody requestType,
            Continuation<? super Response<BaseResponse>> continuation
    );

}
