/*
 * Describes one ordered product line in a shipment for display. It carries ids, prices as numbers
 * and as ready-made strings, return and comment states, and nested warning, amount, event, payment
 * and evaluation models. @Parcelize makes it Parcelable, so it can travel in a Bundle or Intent.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import kotlinx.parcelize.Parcelize

/**
 * shipmentId is a getter over orderItemId, so it is never written to the parcel and always equals
 * orderItemId. The data-class equals, copy and toString use only the constructor properties. Each
 * Double price and its String form are set separately, and nothing here keeps the two in step.
 */
@Parcelize
data class ShipmentItemUiModel(
    val productId: Long,
    val icon: String,
    val brandName: String,
    val newBrandName: String,
    val discountMessage: String,
    val modelId: Long,
    val optionId: Long,
    val modelTitle: String,
    val size: String,
    val isReturnable: Boolean,
    val hasDiscounted: Boolean,
    val isStoreReturnable: Boolean,
    val isEcommerceReturnable: Boolean,
    val returnPeriod: Int,
    val quantity: Int,
    val unitPrice: Double,
    val unitPriceStr: String,
    val salePrice: Double,
    val salePriceStr: String,
    val status: Int,
    val isCommented: Boolean,
    val hasAnyComment: Boolean,
    val orderItemId: Long,
    val returnableWarningMessage: ReturnableWarningMessageUiModel,
    val unReturnableWarningMessage: ReturnableWarningMessageUiModel,
    val expiredCommentMessage: ReturnableWarningMessageUiModel,
    val outOfStockMessage: ReturnableWarningMessageUiModel,
    val returnReason: String,
    val rejectedReason: String,
    val isClickable: Boolean,
    val amountInfoUiModel: AmountInfoUiModel,
    val productEventInfoUiModel: ProductEventInfoUiModel,
    val orderPaymentDetail: OrderPaymentDetailUiModel,
    val evaluationUiModel: EvaluationUiModel
) : Parcelable {
    /** The line's id, under the name the shipment rows' diff (productui.adapter.ItemComparator kind 18) reads it by. */
    val shipmentId: Long get() = orderItemId
}
