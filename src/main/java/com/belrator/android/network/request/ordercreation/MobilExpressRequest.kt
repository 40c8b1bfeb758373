/*
 * Payment request that nests card details with order flags and the cart's net amount.
 */
package com.belrator.android.network.request.ordercreation

import com.google.gson.annotations.SerializedName

/**
 * Only the card info is non-null, the amount goes out as a string, and the loyalty flag can change
 * after construction.
 */
data class MobilExpressRequest(
@SerializedName("creditCardPaymentInfo")
val creditCardPaymentInfo: CreditCardPaymentInfo,
@SerializedName("isPriteRixOrder")
val isPriteRixOrder: Boolean?,
@SerializedName("shoppingCartNetAmount")
val shoppingCartNetAmount: String?,
@SerializedName("useLoyaltyPoint")
var useLoyaltyPoint: Boolean?
)
