/*
 * Carries the result of an inquiry call: the amount in cents, the id, and the auth, pending and
 * success flags.
 */
package com.obremex.obremex_sdk.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads "data.message" as one literal key containing a dot, not as a nested path.
 */
data class InquiryResponse(
    private val amount_cents: Int = 0,
    private val id: Int = 0,
    private val is_auth: Boolean = false,
    private val pending: Boolean = false,
    private val success: Boolean = false,
    @SerializedName("data.message")
    private val message: String?,
)
