/*
 * Gson model of an anonymization result, made of a numeric code plus title and description text,
 * all of them nullable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class CustomerAnonymizeResultStatus(
    @SerializedName("resultCode")
    val resultCode: Int?,
    @SerializedName("resultTitle")
    val resultTitle: String?,
    @SerializedName("resultDescription")
    val resultDescription: String?,
)
