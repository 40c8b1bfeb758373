/*
 * Holds the parsed result of a pay call. The parser fills six nullable fields, and only paymentId
 * is readable from outside. Equality, hashing and printing are written by hand over the same six
 * fields.
 */
package com.obremex.obremex_sdk.data.model.dto.pay

import com.google.gson.annotations.SerializedName

internal class OmanNetPayDTO(
    @SerializedName("transaction_id") private val transactionId: Int? = null,
    @SerializedName("otp_generation") private val otpGeneration: Boolean? = null,
    @SerializedName("payment_id") val paymentId: String? = null,
    @SerializedName("success") private val success: Boolean? = null,
    @SerializedName("pending") private val pending: Boolean? = null,
    @SerializedName("message") private val message: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OmanNetPayDTO) return false

        if (transactionId != other.transactionId) return false
        if (otpGeneration != other.otpGeneration) return false
        if (paymentId != other.paymentId) return false
        if (success != other.success) return false
        if (pending != other.pending) return false
        if (message != other.message) return false
        return true
    }

    /**
     * A null field falls back to the Int 0, whose hash is 0, while true hashes to 1231 and false
     * to 1237. Example: transactionId 5 with everything else null gives 5 times 31 to the fifth
     * power, 143145755.
     */
    override fun hashCode(): Int {
        var result = transactionId ?: 0
        result = 31 * result + (otpGeneration ?: 0).hashCode()
        result = 31 * result + (paymentId ?: 0).hashCode()
        result = 31 * result + (success ?: 0).hashCode()
        result = 31 * result + (pending ?: 0).hashCode()
        result = 31 * result + (message ?: 0).hashCode()
        return result
    }

    override fun toString(): String =
        "OmanNetPayDTO(transactionId=$transactionId, otpGeneration=$otpGeneration, paymentId=$paymentId, success=$success, pending=$pending, message=$message)"
}
