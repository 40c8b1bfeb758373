/*
 * Request body for adding to and reading a shopping cart, mapped by Gson to the keys shown; every
 * field is optional except useGiftCardBalance, which defaults to false.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class AddAndGetToShoppingCartRequest(
    @SerializedName("modelId") var modelId: Int? = null,
    @SerializedName("optionId") var optionId: Int? = null,
    @SerializedName("productId") var productId: Int? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("deliveryMethodId") var deliveryMethodId: Short? = null,
    @SerializedName("coupons") var coupons: List<String>? = null,
    @SerializedName("useGiftCardBalance") var useGiftCardBalance: Boolean = false,
)
