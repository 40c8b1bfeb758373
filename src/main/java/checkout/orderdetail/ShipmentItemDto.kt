/*
 * Models one shipped order item as a Serializable data class whose properties are all nullable and
 * default to null. Any subset of keys decodes, and a key that is missing leaves its property null.
 * The nested warning, evaluation, amount and event values are handled by their own types'
 * serializers.
 */
package checkout.orderdetail

import app.review.EvaluationDto
import kotlinx.serialization.Serializable
import product.dto.AmountInfoDto
import product.dto.ProductEventInfoDto

/**
 * Property names double as the encoded keys because no SerialName overrides them.
 * ReturnableWarningMessageDto serves four separate message fields. With Json's default settings,
 * null properties are left out when encoding.
 */
@Serializable
data class ShipmentItemDto(
    val productId: Long? = null,
    val icon: String? = null,
    val brandName: String? = null,
    val newBrandName: String? = null,
    val discountMessage: String? = null,
    val modelId: Long? = null,
    val optionId: Long? = null,
    val modelTitle: String? = null,
    val size: String? = null,
    val isReturnable: Boolean? = null,
    val hasDiscounted: Boolean? = null,
    val isStoreReturnable: Boolean? = null,
    val isEcommerceReturnable: Boolean? = null,
    val returnPeriod: Int? = null,
    val quantity: Int? = null,
    val unitPrice: Double? = null,
    val unitPriceStr: String? = null,
    val salePrice: Double? = null,
    val salePriceStr: String? = null,
    val status: Int? = null,
    val isCommented: Boolean? = null,
    val hasAnyComment: Boolean? = null,
    val orderItemId: Long? = null,
    val returnableWarningMessage: ReturnableWarningMessageDto? = null,
    val unReturnableWarningMessage: ReturnableWarningMessageDto? = null,
    val expiredCommentMessage: ReturnableWarningMessageDto? = null,
    val outOfStockMessage: ReturnableWarningMessageDto? = null,
    val returnReason: String? = null,
    val rejectedReason: String? = null,
    val searchCommentModel: EvaluationDto? = null,
    val isClickable: Boolean? = null,
    val amountInfo: AmountInfoDto? = null,
    val productEventInfo : ProductEventInfoDto? = null
)
