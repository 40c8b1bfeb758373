/*
 * Holds a pay request's answer: its id, its success flag, an optional message, and the data object
 * that carries the redirection URL.
 */
package com.obremex.obremex_sdk.data.model.response.souhoola3

import com.google.gson.annotations.SerializedName

data class Souhoola3PayResponse(
    @SerializedName("data") var data: Data,
    @SerializedName("id") var id: Int,
    @SerializedName("message") var message: String?,
    @SerializedName("pending") private var pending: Boolean,
    @SerializedName("success") var success: Boolean
)
