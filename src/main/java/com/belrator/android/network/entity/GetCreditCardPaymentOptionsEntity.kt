/*
 * Holds the server's credit card payment options reply, which Gson fills by matching each JSON key
 * named in @SerializedName to the constructor field it annotates.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.payment.CreditCardPaymentOption

/**
 * The options list, debit flag and shopping cart are non-null. The 3D Secure flag, card type id
 * and the agreement, summary and clarification texts are nullable, so is3DSecure can be true,
 * false or null.
 */
data class GetCreditCardPaymentOptionsEntity(@SerializedName("bankAlias") val bankAlias: String,
                                             @SerializedName("creditCartPaymentOptions") val creditCartPaymentOptions: List<CreditCardPaymentOption>,
                                             @SerializedName("isDebit") val isDebit: Boolean,
                                             @SerializedName("is3DSecure") val is3DSecure: Boolean?,
                                             @SerializedName("shoppingCart") val shoppingCart: ShoppingCart,
                                             @SerializedName("threeDSecureInfoMessage") val threeDSecureInfoMessage: String?,
                                             @SerializedName("creditCardTypeId") val creditCardTypeId: Int?,
                                             @SerializedName("agreementInfo") val agreementInfo : String?,
                                             @SerializedName("orderSummaryInfo") val orderSummaryInfo : String?,
                                             @SerializedName("masterPassClarificationText") val masterPassClarificationText : String?) : BaseEntity()
