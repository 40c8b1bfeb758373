/*
 * Simpler contact message request with one numeric subjectId instead of topic ids and texts. All
 * seven fields default to null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * The JSON key firstname is all lowercase, unlike lastName.
 */
class ContactMessageRequest(

        @SerializedName("orderNumber")
        val orderNumber:String? = null,

        @SerializedName("messageText")
        val messageText:String? = null,

        @SerializedName("subjectId")
        val subjectId:Int? = null,

        @SerializedName("email")
        val email:String? = null,

        @SerializedName("phoneNumber")
        val phoneNumber:String? = null,

        @SerializedName("firstname")
        val firstname:String? = null,

        @SerializedName("lastName")
        val lastName:String? = null,

)
