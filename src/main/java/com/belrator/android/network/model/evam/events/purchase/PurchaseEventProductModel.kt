/*
 * Gson-mapped line item inside a purchase event's productList, describing one product option, its
 * quantity and its prices.
 */
package com.belrator.android.network.model.evam.events.purchase

import com.google.gson.annotations.SerializedName

/**
 * The currency property is written under the key currencyType, and discountedPrice is a string
 * while price is a Double.
 */
data class PurchaseEventProductModel(
    @field:SerializedName("productId")
    var productId: Int? = null,
    @field:SerializedName("optionId")
    var optionId: Int? = null,
    @field:SerializedName("currencyType")
    var currency: String? = null,
    @field:SerializedName("price")
    var price: Double? = null,
    @field:SerializedName("quantity")
    var quantity: Int? = null,
    @field:SerializedName("discountedPrice")
    var discountedPrice: String? = null,
)
