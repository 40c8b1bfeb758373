package payment

import com.google.gson.annotations.SerializedName

/**
 * A pay call's answer from the payment SDK's API (as Easypaisa's pay call returns it, and as the
 * Tabby and PostPay screens read their pay results): whether 3-D Secure must follow, at which
 * address, the transaction's id, the failure's text, and whether it succeeded or is pending. Each reader's name for a value reads the
 * same value.
 */
data class TamaraPaymentDetails(
    @SerializedName("is_3d_secure")
    val threeDSecure: Boolean = false,
    @SerializedName("redirect_url")
    val threeDUrl: String? = null,
    @SerializedName("id")
    val transactionId: Int? = null,
    @SerializedName("message")
    val errorText: String? = null,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("pending")
    val pending: Boolean = false,
    /** A card payment's whole answer as JSON, which the success screen hands to the host. */
    @Transient
    val payResponse: String? = null,
) {
    /** The answer's text under the name the card screen reads it by. */
    val message: String? get() = errorText

    val requiresThreeDSecure: Boolean get() = threeDSecure

    val threeDSecureUrl: String? get() = threeDUrl

    /** The same two under the names the new card screen reads them by (with threeDsUrl below). */
    val isThreeDs: Boolean get() = threeDSecure

    val isPending: Boolean get() = pending

    /** The answer's flags and text under the names the valU and Easypaisa screens read them by. */
    val isSuccess: Boolean get() = success

    val errorMessage: String? get() = errorText

    /** A pending answer waits for the code sent to the customer (the valU OTP step). */
    val needsOtp: Boolean get() = pending

    val showOptions: Boolean get() = pending

    /** The transaction's id, as the OTP step sends it back. */
    val transactionReference: String? get() = transactionId?.toString()

    /** The same two under the names the Tamara screen reads them by. */
    val needsThreeDs: Boolean get() = threeDSecure

    val threeDsUrl: String? get() = threeDUrl
}
