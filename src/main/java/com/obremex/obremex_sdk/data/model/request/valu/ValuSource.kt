/*
 * Gson-serialized payment source for a Valu payment, carrying the customer identifier, tenure and
 * three optional amounts, all sent as strings.
 */
package com.obremex.obremex_sdk.data.model.request.valu

import com.google.gson.annotations.SerializedName

/**
 * The primary constructor is private, so outside code can only use the secondary constructor,
 * which cannot set subtype.
 */
data class ValuSource private constructor(
    @SerializedName("subtype")
    private val subtype: String,
    @SerializedName("identifier")
    private val identifier: String,
    @SerializedName("tenure")
    private val tenure: String,
    @SerializedName("gift_card_amount")
    private val giftCardAmount: String?,
    @SerializedName("cashback_amount")
    private val cashBackAmount: String?,
    @SerializedName("down_payment")
    private val downPayment: String?
) {
    // The subtype is always "VALU" for this source.
    constructor(
        identifier: String,
        tenure: String,
        giftCardAmount: String?,
        cashBackAmount: String?,
        downPayment: String?
    ) : this("VALU", identifier, tenure, giftCardAmount, cashBackAmount, downPayment)
}
