package app.serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every value, flags and amounts included, is kept as a string, so callers must parse them. Fields
 * up to success are optional and default to null. The fifteen from txnResponseCode on have no
 * default, so decoding fails when any is absent or null, and the constructor must be given them.
 * The wire names are the payment answer's own (amount_cents, source_data.pan, hmac, ...).
 */
@Serializable data class CompleteObreMexRequest(
    @SerialName("amount_cents")
    val amountCents           : String? = null,
    @SerialName("created_at")
    val createdAt             : String? = null,
    @SerialName("currency")
    val currency              : String?         = null,
    @SerialName("error_occured")
    val errorOccurred         : String? = null,
    @SerialName("has_parent_transaction")
    val hasParentTransaction  : String?  = null,
    @SerialName("id")
    val id                    : String? = null,
    @SerialName("integration_id")
    val integrationId         : String?   = null,
    @SerialName("is_3d_secure")
    val is3dSecure            : String?   = null,
    @SerialName("is_auth")
    val isAuth                : String?   = null,
    @SerialName("is_capture")
    val isCapture             : String?   = null,
    @SerialName("is_refunded")
    val isRefunded            : String?   = null,
    @SerialName("is_standalone_payment")
    val isStandalonePayment   : String?   = null,
    @SerialName("is_voided")
    val isVoided              : String?   = null,
    @SerialName("merchant_order_id")
    val merchantOrderId       : String? = null,
    @SerialName("order")
    val order                 : String? = null,
    @SerialName("owner")
    val owner                 : String?    = null,
    @SerialName("pending")
    val pending               : String?   = null,
    @SerialName("source_data.pan")
    val sourceDataPan         : String? = null,
    @SerialName("source_data.sub_type")
    val sourceDataSubType     : String? = null,
    @SerialName("source_data.type")
    val sourceDataType        : String? = null,
    @SerialName("success")
    val success               : String?   = null,
    @SerialName("txn_response_code")
    val txnResponseCode       : String,
    @SerialName("discount_details")
    val discountDetails       : String,
    @SerialName("is_void")
    val isVoid                : String,
    @SerialName("updated_at")
    val updatedAt             : String,
    @SerialName("captured_amount")
    val capturedAmount        : String,
    @SerialName("hmac")
    val hMac                  : String,
    @SerialName("is_refund")
    val isRefund              : String,
    @SerialName("data.message")
    val dataMessage           : String,
    @SerialName("bill_balanced")
    val billBalanced          : String,
    @SerialName("is_settled")
    val isSettled             : String,
    @SerialName("is_bill")
    val isBill                : String,
    @SerialName("acq_response_code")
    val aCQResponseCode       : String,
    @SerialName("merchant_commission")
    val merchantCommission    : String,
    @SerialName("profile_id")
    val profileId             : String,
    @SerialName("refunded_amount_cents")
    val refundedAmountCents  : String
)
