/*
 * Holds one order line of payment-complete data as a serializable data class. Every property is
 * nullable and defaults to null, so any field missing from the input decodes to null. Callers must
 * null-check each value before use. Price appears both as Double fields and as separate String
 * fields, and nothing here keeps the two forms consistent.
 */
package checkout.paymentcomplete

import kotlinx.serialization.Serializable

/**
 * Property order sets the element order used in serialization. As a data class, its equality
 * compares every property, including the Double prices, and copy with named arguments produces a
 * changed item.
 */
@Serializable
data class OrderItemDto(
    val brandName: String? = null,
    val categoryName: String? = null,
    val color: String? = null,
    val currencySymbol: String? = null,
    val discountMessages: List<String>? = null,
    val expiredCommentText: String? = null,
    val hasAnyComment: Boolean? = null,
    val hasShowedPrice: Boolean? = null,
    val height: String? = null,
    val icon: String? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val isClickable: Boolean? = null,
    val isCommented: Boolean? = null,
    val isPromotionItem: Boolean? = null,
    val isPromotionItemText: String? = null,
    val isReturnable: Boolean? = null,
    val isStoreReturnable: Boolean? = null,
    val itemId: Long? = null,
    val modelCode: String? = null,
    val modelId: Long? = null,
    val optionId: Long? = null,
    val optionName: String? = null,
    val optionRef: Int? = null,
    val price: Double? = null,
    val priceStr: String? = null,
    val productCode: String? = null,
    val productGroup: String? = null,
    val productId: Long? = null,
    val productLink: String? = null,
    val productOutOfStockText: String? = null,
    val productType: Int? = null,
    val quantity: Int? = null,
    val returnProductSelectMessage: String? = null,
    val returnQuantity: Int? = null,
    val returnReasonId: Long? = null,
    val returnReasonName: String? = null,
    val returnableMessage: String? = null,
    val returnableWarningMessage: String? = null,
    val sellerId: Long? = null,
    val sellerStoreName: String? = null,
    val shareText: String? = null,
    val shippingListDescription: String? = null,
    val shippingListId: Long? = null,
    val shippingListNo: String? = null,
    val showedPrice: String? = null,
    val showedUnitPrice: Int? = null,
    val size: String? = null,
    val title: String? = null,
    val unitPrice: Double? = null,
    val unitPriceForAnalytics: Int? = null,
    val unitPriceStr: String? = null,
    val warehouseName: String? = null
)
