/*
 * Carries checkout payment data (addresses, card details, delivery method, installments, coupons
 * and gift-card use) in one object, with each Gson JSON name matching its property name.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so callers can leave any field null or set it later; card
 * expiry and CVV are held as strings rather than numbers.
 */
data class DebitRequest(
    @SerializedName("billingAddressId")
    var billingAddressId: Int?,
    @SerializedName("shippingAddressId")
    var shippingAddressId: Int?,
    @SerializedName("creditCartNumber")
    var creditCartNumber: String?,
    @SerializedName("invoiceWithEmail")
    var invoiceWithEmail: Boolean?,
    @SerializedName("deliveryMethodId")
    var deliveryMethodId: Short?,
    @SerializedName("nameOnCard")
    var nameOnCard: String?,
    @SerializedName("expirationMonth")
    var expirationMonth: String?,
    @SerializedName("expirationYear")
    var expirationYear: String?,
    @SerializedName("cvvNumber")
    var cvvNumber: String?,
    @SerializedName("numberOfInstallments")
    var numberOfInstallments: Int?,
    @SerializedName("coupons")
    var coupons: List<String>?,
    @SerializedName("selectedShippingCompanyId")
    var selectedShippingCompanyId: Short?,
    @SerializedName("useGiftCardBalance")
    var useGiftCardBalance: Boolean?,
)
