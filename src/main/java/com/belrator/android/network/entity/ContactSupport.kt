/*
 * Gson maps the JSON keys type, url and text into three non-null strings.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ContactSupport(
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("text")
    val text: String
)
