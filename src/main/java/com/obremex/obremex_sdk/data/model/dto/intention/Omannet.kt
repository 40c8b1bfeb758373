/*
 * Holds the "omannet" options; only the token is readable from outside, while the integration id
 * stays private.
 */
package com.obremex.obremex_sdk.data.model.dto.intention

import com.google.gson.annotations.SerializedName

data class Omannet(
    @SerializedName("integration_id")
    private val integrationId: Int? = null,

    @SerializedName("token")
    val token: String? = null
)
