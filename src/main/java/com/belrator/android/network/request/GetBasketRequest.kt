/*
 * Carries basket choices: payment method, shipping company and delivery method ids as Short,
 * coupons and installment count, all nullable with no defaults.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class GetBasketRequest constructor(
        @SerializedName("paymentMethod") val paymentMethod: String?,
        @SerializedName("selectedShippingCompanyId") val selectedShippingCompanyId: Short?,
        @SerializedName("deliveryMethodId") val deliveryMethodId: Short?,
        @SerializedName("coupons") var coupons: MutableList<String>?,
        @SerializedName("numberOfInstallments") var numberOfInstallments: Int?
)
