/*
 * Describes one cancellation reason from the server; every field is nullable, so a missing JSON
 * key leaves that field null.
 */
package com.belrator.android.network.model.orderdetail.ordercancel

import com.google.gson.annotations.SerializedName

data class CancelReason(
    @SerializedName("isClientReasonDescriptionActive") val isClientReasonDescriptionActive: Boolean?,
    @SerializedName("reasonDescription") val reasonDescription: String?,
    @SerializedName("reasonId") val reasonId: Int?,
    @SerializedName("reasonKey") val reasonKey: String?
)
