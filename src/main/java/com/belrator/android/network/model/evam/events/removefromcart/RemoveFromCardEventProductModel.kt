/*
 * Holds the product details carried inside a remove-from-cart event as nullable, Gson-mapped
 * fields that all default to null.
 */
package com.belrator.android.network.model.evam.events.removefromcart

import com.google.gson.annotations.SerializedName

/**
 * The currency property maps to the "currencyType" key, and shoppingCartId is repeated here as
 * well as on the enclosing event.
 */
data class RemoveFromCardEventProductModel(

    @SerializedName("productId")
    var productId: Int? = null,

    @SerializedName("optionId")
    var optionId: Int? = null,

    @SerializedName("currencyType")
    var currency: String? = null,

    @SerializedName("price")
    var price: Double? = null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("shoppingCartId")
    var shoppingCartId: Int? = null,
)
