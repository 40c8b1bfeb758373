/*
 * Carries an error body decoded by Gson; absent keys stay null, and "data.message" matches one
 * literal top-level key rather than a nested field.
 */
package com.obremex.obremex_sdk.data.model.dto

import com.google.gson.annotations.SerializedName

data class BaseErrorDTO(
    @SerializedName("status_code")
    private val statusCode: Int? = null,
    @SerializedName("code")
    private val code: String? = null,

    @SerializedName("detail")
    val detail: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data.message")
    val dataMessage: String? = null,

    @SerializedName("error")
    val error: String? = null,
)
