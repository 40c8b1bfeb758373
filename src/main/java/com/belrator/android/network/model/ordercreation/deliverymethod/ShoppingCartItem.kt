/*
 * Holds one shopping cart item as read from a JSON response, with Gson filling each property from
 * the key named in its SerializedName annotation.
 */
package com.belrator.android.network.model.ordercreation.deliverymethod

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any, and the elements of discountMessages, get whatever Gson builds from the
 * JSON value there: a string, a Double for any number, a map for an object, a list for an array,
 * or null. Code reading icon, image, size or stockAlertText must therefore check the runtime type.
 * Amounts come twice, as Double in price and unitPrice and as text in priceStr and unitPriceStr.
 * As a data class, equals and hashCode compare every property, lists included.
 */
data class ShoppingCartItem(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("colorCode")
    val colorCode: String,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("discountMessages")
    val discountMessages: List<Any>,
    @SerializedName("height")
    val height: String,
    @SerializedName("icon")
    val icon: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: Any,
    @SerializedName("isInstallmentRestricted")
    val isInstallmentRestricted: Boolean,
    @SerializedName("isReturnable")
    val isReturnable: Boolean,
    @SerializedName("itemId")
    val itemId: Int,
    @SerializedName("mainColorName")
    val mainColorName: String,
    @SerializedName("modelCode")
    val modelCode: String,
    @SerializedName("modelId")
    val modelId: Int,
    @SerializedName("modelTitle")
    val modelTitle: String,
    @SerializedName("optionId")
    val optionId: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("priceStr")
    val priceStr: String,
    @SerializedName("productGroup")
    val productGroup: String,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("returnableMessage")
    val returnableMessage: String,
    @SerializedName("shoppingCartItemId")
    val shoppingCartItemId: Int,
    @SerializedName("size")
    val size: Any,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("stockAlertText")
    val stockAlertText: Any,
    @SerializedName("title")
    val title: String,
    @SerializedName("unitPrice")
    val unitPrice: Double,
    @SerializedName("unitPriceStr")
    val unitPriceStr: String
)
