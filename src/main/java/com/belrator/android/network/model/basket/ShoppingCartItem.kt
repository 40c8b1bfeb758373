/*
 * Models one shopping cart line as Gson reads it from JSON, with each constructor property bound
 * to the key in its @SerializedName. The JSON key searchCommentModel fills commentModel. Most
 * properties are read-only. quantity, returnQuantity, returnReasonId, productOutOfStockText and
 * isProductChecked are var, so code holding an instance can change them in place, and every
 * reference to that same object sees the change.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.Evaluation

/**
 * This is a plain class, not a data class, so equals and hashCode compare identity: two items with
 * equal fields still count as different in a set or a list search. The -1 defaults of
 * returnReasonIndex and returnCountIndex apply only when this constructor runs. The class has no
 * no-arg constructor, so Gson's reflective adapter allocates instances without calling it, and a
 * missing key then leaves 0.
 */
class ShoppingCartItem(
    @SerializedName("unitPriceStr")
    val unitPriceStr: String,
    @SerializedName("priceStr")
    val priceStr: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("modelId")
    val modelId: Int,
    @SerializedName("optionId")
    val optionId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("modelTitle")
    val modelTitle: String,
    @SerializedName("discountMessages")
    val discountMessages: List<String>,
    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("shoppingCartItemId")
    val shoppingCartItemId: Int?,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("unitPrice")
    val unitPrice: Double,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("productGroup")
    val productGroup: String,
    @SerializedName("returnReasonName")
    val returnReasonName: String,
    @SerializedName("returnQuantity")
    var returnQuantity: Int,
    @SerializedName("isReturnable")
    val isReturnable: Boolean,
    @SerializedName("returnableMessage")
    val returnableMessage: String,
    @SerializedName("returnItemWaitingText")
    val returnItemWaitingText: String?,
    @SerializedName("returnItemApprovedText")
    val returnItemApprovedText: String?,
    @SerializedName("productLink")
    val productLink: String,
    @SerializedName("shareText")
    val shareText: String,
    @SerializedName("isInstallmentRestricted")
    val isInstallmentRestricted: Boolean,
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("isReturn")
    val isReturn: Boolean,
    @SerializedName("returnReasonIndex")
    val returnReasonIndex: Int = -1,
    @SerializedName("returnCountIndex")
    val returnCountIndex: Int = -1,
    @SerializedName("returnReasonId")
    var returnReasonId: Int,
    @SerializedName("productOutOfStockText")
    var productOutOfStockText: String?,
    @SerializedName("hasAnyComment")
    val hasAnyComment: Boolean?,
    @SerializedName("isCommented")
    val isCommented: Boolean?,
    @SerializedName("expiredCommentText")
    val expiredCommentText: String?,
    @SerializedName("searchCommentModel")
    val commentModel: Evaluation?,
    @SerializedName("isPromotionItem")
    val isPromotionItem: Boolean?,
    @SerializedName("isPromotionItemText")
    val isPromotionItemText: String?,
    @SerializedName("stockAlertText")
    val stockAlertText: String?,
    @SerializedName("isPromotionProduct")
    val isPromotionProduct: Boolean?,
    @SerializedName("productType")
    val productType: Int?,
    @SerializedName("isClickable")
    val isClickable: Boolean?,
    @SerializedName("sellerId")
    val sellerId: Int?,
    @SerializedName("sellerStoreName")
    val sellerStoreName: String,
    @SerializedName("returnableWarningMessage")
    val returnableWarningMessage: String,
) : FacebookProductContent() {
    // This lives outside the constructor, so callers cannot pass it in; each constructed item
    // starts unchecked and is flipped in place afterwards.
    var isProductChecked: Boolean = false
}
