/*
 * Parses a payment debit response: whether it was approved, an oid, a redirect URL and form, the
 * related payment request ids, and a delay for completing 3D.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class DebitEntity(

    @SerializedName("isApproved")
    val isApproved: Boolean,

    @SerializedName("oid")
    val oid: String,

    @SerializedName("redirectUrl")
    val redirectUrl: String,

    @SerializedName("redirectForm")
    val redirectForm: String,

    @SerializedName("releatedPaymentRequestIds")
    val releatedPaymentRequestIds: List<ReleatedPaymentRequestId>,

    @SerializedName("threeDCompleteRequestDelay")
    val threeDCompleteRequestDelay: Int
) : BaseEntity()
