/*
 * Holds one order line item's product, seller, pricing, comment and return details, with amounts
 * nested in AmountInfoDto. Every property is nullable and defaults to null, so
 * kotlinx.serialization can decode input that leaves any field out.
 */
package orderreturn

import kotlinx.serialization.Serializable
import product.dto.AmountInfoDto

/**
 * Because every field has a default, none is required on decode; with default encoder settings,
 * fields still null are left out when encoding.
 */
@Serializable
data class OrderDetailItemDto(
    val brandName: String? = null,
    val categoryName: String? = null,
    val color: String? = null,
    val currencySymbol: String? = null,
    val discountMessageList: List<String>? = null,
    val expiredCommentText: String? = null,
    val hasAnyComment: Boolean? = null,
    val hasShowedPrice: Boolean? = null,
    val icon: String? = null,
    val isClickable: Boolean? = null,
    val isCommented: Boolean? = null,
    val isPromotionItem: Boolean? = null,
    val isPromotionItemText: String? = null,
    val isReturnable: Boolean? = null,
    val itemId: String? = null,
    val modelId: Long? = null,
    val optionId: Long? = null,
    val productId: Long? = null,
    val productLink: String? = null,
    val productOutOfStockText: String? = null,
    val productType: Int? = null,
    val quantity: Int? = null,
    val returnQuantity: Int? = null,
    val returnReasonId: Long? = null,
    val returnReasonName: String? = null,
    val returnableMessage: String? = null,
    val returnableWarningMessage: String? = null,
    val sellerId: Long? = null,
    val sellerStoreName: String? = null,
    val title: String? = null,
    val size: String? = null,
    val amountInfo: AmountInfoDto? = null
)
