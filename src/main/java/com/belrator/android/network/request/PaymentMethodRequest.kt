/*
 * Body for a payment-method request, mapping address, shipping company, delivery method and
 * gift-card choices to JSON keys through Gson.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so callers pass all six; the two ids here are Short, not Int.
 */
data class PaymentMethodRequest(
    @SerializedName("billingAddressId") val billingAddressId: Int?,
    @SerializedName("shippingAddressId") val shippingAddressId: Int?,
    @SerializedName("selectedShippingCompanyId") val selectedShippingCompanyId: Short?,
    @SerializedName("deliveryMethodId") val deliveryMethodId: Short?,
    @SerializedName("useGiftCardBalance") val useGiftCardBalance: Boolean?,
    @SerializedName("isPriteRixOrder") val isPriteRixOrder: Boolean?,
)
