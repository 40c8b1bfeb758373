/*
 * Pairs a nullable search Type and Keyword, which Gson serializes under JSON keys of the same
 * names.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EventSearch(
    @SerializedName("Type") var Type: String?,
    @SerializedName("Keyword") var Keyword: String?) : Serializable{}
