/*
 * Models one shopping-basket line item as Gson reads it from JSON, each property bound to the JSON
 * key named in its @SerializedName annotation. Gson fills the fields by reflection and does not go
 * through the Kotlin constructor, so a key that is absent from the JSON can leave a field null
 * even when its declared type is non-null. Only optionRef and quantity are var, so only those two
 * can be changed after parsing.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property. That includes the
 * mutable quantity and optionRef, so changing either one changes equality: an item with quantity 2
 * no longer equals a copy of it with quantity 3. Serializable lets the whole object be written
 * with Java serialization. The fields typed Any hold whatever Gson builds for that JSON value,
 * such as a string, a Double, a boolean, a list or a map.
 */
data class Item(
    @SerializedName("optionRef")
    var optionRef: Int?,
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
    val discountMessages: List<String>,
    @SerializedName("discountRatio")
    val discountRatio: Int,
    @SerializedName("fabric")
    val fabric: Any,
    @SerializedName("firstPrice")
    val firstPrice: Double,
    @SerializedName("height")
    val height: String,
    @SerializedName("icon")
    val icon: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
   @SerializedName("isGiftable")
    val isGiftable: Boolean?,
    @SerializedName("isGiftableProductForGiftBoxWarning")
    val isGiftableProductForGiftBoxWarning: String?,
    @SerializedName("isInstallmentRestricted")
    val isInstallmentRestricted: Boolean,
    @SerializedName("isPromotionProduct")
    val isPromotionProduct: Boolean,
    @SerializedName("isReturnable")
    val isReturnable: Boolean,
    @SerializedName("itemId")
    val itemId: Int,
    @SerializedName("mainColorName")
    val mainColorName: String,
    @SerializedName("material")
    val material: Any,
    @SerializedName("modelCode")
    val modelCode: String?,
    @SerializedName("modelId")
    val modelId: Int,
    @SerializedName("modelTitle")
    val modelTitle: String,
    @SerializedName("optionId")
    val optionId: Int,
    @SerializedName("pattern")
    val pattern: Any,
    @SerializedName("price")
    val price: Double,
    @SerializedName("priceStr")
    val priceStr: String,
    @SerializedName("productGroup")
    val productGroup: String,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("returnableMessage")
    val returnableMessage: String,
    @SerializedName("returnableDetailMessage")
    val returnableDetailMessage: String?,
    @SerializedName("sellerId")
    val sellerId: Int?,
    @SerializedName("sellerName")
    val sellerName: String,
    @SerializedName("shoppingCartItemId")
    val shoppingCartItemId: Int,
    @SerializedName("size")
    val size: String,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("stockAlertText")
    val stockAlertText: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("unitPrice")
    val unitPrice: Double,
    @SerializedName("unitPriceStr")
    val unitPriceStr: String,
    @SerializedName("isPreOrder")
    val isPreOrder: Boolean?,
    @SerializedName("isChangeableItem")
    val isChangeableItem: Boolean?,
    @SerializedName("isDeletableItem")
    val isDeletableItem: Boolean?
) : Serializable
