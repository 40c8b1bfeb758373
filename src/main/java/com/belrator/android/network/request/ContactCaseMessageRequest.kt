/*
 * Immutable request body for a contact case message. The chosen case type, topic and subtopic each
 * travel as an id plus its text, next to the message, order and contact fields. Every property
 * defaults to null, so callers pass only the values they have, by name.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The ...ID properties map to JSON keys ending in Id. Implementing Serializable lets Java
 * serialization write the object as well as Gson, since all its fields are String or Int.
 */
data class ContactCaseMessageRequest(
        @SerializedName("messageText")
        val messageText:String? = null,

        @SerializedName("topicSubjectId")
        val topicSubjectID:String? = null,

        @SerializedName("topicSubjectText")
        val topicSubjectText:String? = null,

        @SerializedName("caseTypesSubjectId")
        val caseTypesSubjectID:String? = null,

        @SerializedName("caseTypesSubjectText")
        val caseTypesSubjectText:String? = null,

        @SerializedName("subTopicSubjectId")
        val subTopicSubjectID:String? = null,

        @SerializedName("subTopicSubjectText")
        val subTopicSubjectText:String? = null,

        @SerializedName("orderNumber")
        val orderNumber:String? = null,

        @SerializedName("email")
        val email:String? = null,

        @SerializedName("phoneNumber")
        val phoneNumber:String? = null,

        @SerializedName("firstName")
        val firstName:String? = null,

        @SerializedName("lastName")
        val lastName:String? = null,

        @SerializedName("customerId")
        val customerId:Int? = null


):Serializable
