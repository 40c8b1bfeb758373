/*
 * Holds one shopping-cart line item as delivered in a JSON payment response: Gson fills each
 * property from the key in its SerializedName annotation. Marking it Serializable lets an item be
 * passed on through Java object serialization. Each price is carried twice, as a Double and as a
 * ready-made string, with nothing in this class keeping the two consistent.
 */
package com.belrator.android.network.model.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Renaming a Kotlin property is harmless, but changing an annotation string breaks the JSON
 * mapping. Any key absent from the payload leaves its property null, so every type here is
 * nullable.
 */
data class ShoppingCartItem(
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("colorCode")
    val colorCode: String?,
    @SerializedName("discountMessages")
    val discountMessages: List<String>?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("isInstallmentRestricted")
    val isInstallmentRestricted: Boolean?,
    @SerializedName("mainColorName")
    val mainColorName: String?,
    @SerializedName("modelCode")
    val modelCode: String?,
    @SerializedName("modelId")
    val modelId: Int?,
    @SerializedName("optionId")
    val optionId: Int?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("priceStr")
    val priceStr: String?,
    @SerializedName("productGroup")
    val productGroup: String?,
    @SerializedName("productId")
    val productId: Int?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("shoppingCartItemId")
    val shoppingCartItemId: Int?,
    @SerializedName("size")
    val size: String?,
    @SerializedName("stock")
    val stock: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("unitPrice")
    val unitPrice: Double?,
    @SerializedName("unitPriceStr")
    val unitPriceStr: String?
): Serializable
