/*
 * Builds the Gson body requesting a Souhoola installment review for a down payment, loan amount,
 * promo code and maximum months.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case with camelCase (loanAmount, promoCode, maxMonths); each comes from its
 * SerializedName, so renaming a property leaves the JSON unchanged.
 */
data class SouhoolaInstallmentReviewRequest(
    @SerializedName("payment_token")
    private var paymentToken: String,

    @SerializedName("referance")
    private var reference: String,

    @SerializedName("down_payment")
    private var downPayment: String,

    @SerializedName("loanAmount")
    private var loanAmount: Int,

    @SerializedName("promoCode")
    private var promoCode: String,

    @SerializedName("maxMonths")
    private var maxMonths: String
)
