/*
 * Holds the claims nested under "payment_key_claims" in a wallet payment response, parsed by Gson.
 */
package com.obremex.obremex_sdk.data.model.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so absent keys stay null; billingData parses into the BillingData type,
 * and equality covers every property.
 */
data class PaymentKeyClaims(
    @SerializedName("amount_cents")
    val amountCents: Int?,
    @SerializedName("billing_data")
    val billingData: BillingData?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("integration_id")
    val integrationId: Int?,
    @SerializedName("lock_order_when_paid")
    val lockOrderWhenPaid: Boolean?,
    @SerializedName("next_payment_intention")
    val nextPaymentIntention: String?,
    @SerializedName("order_id")
    val orderId: Int?,
    @SerializedName("single_payment_attempt")
    val singlePaymentAttempt: Boolean?,
    @SerializedName("user_id")
    val userId: Int?
)
