/*
 * Maps a wallet payment response from JSON onto a Kotlin value object using Gson field names. Each
 * property is bound by its SerializedName key, so the snake_case JSON keys can change
 * independently of the Kotlin names. The nested Data, Order, SourceData and PaymentKeyClaims
 * objects are parsed recursively into their own types, and PaymentKeyClaims is declared in this
 * same package.
 */
package com.obremex.obremex_sdk.data.model.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is absent or explicitly null in the JSON leaves the
 * property null, and callers must null-check before use. Properties typed Any? or List<Any?> get
 * Gson's generic values, so a JSON number such as 5 in "installment" becomes the Double 5.0, and a
 * nested object becomes a map. Amounts are kept as the integers sent, with no conversion here. As
 * a data class, its equals, hashCode and copy cover all of the listed properties.
 */
data class PayWalletDto(
    @SerializedName("amount_cents")
    val amountCents: Int?,
    @SerializedName("api_source")
    val apiSource: String?,
    @SerializedName("bill_balanced")
    val billBalanced: Boolean?,
    @SerializedName("captured_amount")
    val capturedAmount: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("discount_details")
    val discountDetails: List<Any?>?,
    @SerializedName("error_occured")
    val errorOccured: Boolean?,
    @SerializedName("has_parent_transaction")
    val hasParentTransaction: Boolean?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("iframe_redirection_url")
    val iframeRedirectionUrl: String?,
    @SerializedName("installment")
    val installment: Any?,
    @SerializedName("integration_id")
    val integrationId: Int?,
    @SerializedName("is_3d_secure")
    val is3dSecure: Boolean?,
    @SerializedName("is_auth")
    val isAuth: Boolean?,
    @SerializedName("is_bill")
    val isBill: Boolean?,
    @SerializedName("is_capture")
    val isCapture: Boolean?,
    @SerializedName("is_captured")
    val isCaptured: Boolean?,
    @SerializedName("is_hidden")
    val isHidden: Boolean?,
    @SerializedName("is_live")
    val isLive: Boolean?,
    @SerializedName("is_refund")
    val isRefund: Boolean?,
    @SerializedName("is_refunded")
    val isRefunded: Boolean?,
    @SerializedName("is_settled")
    val isSettled: Boolean?,
    @SerializedName("is_standalone_payment")
    val isStandalonePayment: Boolean?,
    @SerializedName("is_void")
    val isVoid: Boolean?,
    @SerializedName("is_voided")
    val isVoided: Boolean?,
    @SerializedName("merchant_commission")
    val merchantCommission: Int?,
    @SerializedName("merchant_staff_tag")
    val merchantStaffTag: Any?,
    @SerializedName("order")
    val order: Order?,
    @SerializedName("other_endpoint_reference")
    val otherEndpointReference: String?,
    @SerializedName("owner")
    val owner: Int?,
    @SerializedName("parent_transaction")
    val parentTransaction: Any?,
    @SerializedName("payment_key_claims")
    val paymentKeyClaims: PaymentKeyClaims?,
    @SerializedName("pending")
    val pending: Boolean?,
    @SerializedName("profile_id")
    val profileId: Int?,
    @SerializedName("redirect_url")
    val redirectUrl: String?,
    @SerializedName("refunded_amount_cents")
    val refundedAmountCents: Int?,
    @SerializedName("source_data")
    val sourceData: SourceData?,
    @SerializedName("source_id")
    val sourceId: Int?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("terminal_id")
    val terminalId: Any?,
    @SerializedName("transaction_processed_callback_responses")
    val transactionProcessedCallbackResponses: List<Any?>?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("transaction_id")
    val transactionId: Int?
)
