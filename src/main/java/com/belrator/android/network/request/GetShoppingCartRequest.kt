/*
 * Request body for the shopping cart, carrying payment method, shipping and delivery choices,
 * coupons, installments and card details, each serialized by Gson under its annotated name.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Only useGiftCardBalance has a default, false; every other argument must be passed, though null
 * is allowed.
 */
data class GetShoppingCartRequest(
    @SerializedName("paymentMethod")
    val paymentMethod: String?,
    @SerializedName("selectedShippingCompanyId")
    val selectedShippingCompanyId: Short?,
    @SerializedName("deliveryMethodId")
    val deliveryMethodId: Short?,
    @SerializedName("coupons")
    var coupons: List<String>?,
    @SerializedName("numberOfInstallments")
    var numberOfInstallments: Int?,
    @SerializedName("isNewCard")
    var isNewCard: Boolean?,
    @SerializedName("saveMyCard")
    var saveMyCard: Boolean?,
    @SerializedName("isDebit")
    var isDebit: Boolean?,
    @SerializedName("binNumber")
    val binNumber: String?,
    @SerializedName("grandTotal")
    val grandTotal: String?,
    @SerializedName("isPaymentContextActive")
    var isPaymentContextActive: Boolean?,
    @SerializedName("useGiftCardBalance")
    var useGiftCardBalance: Boolean? = false,
)
