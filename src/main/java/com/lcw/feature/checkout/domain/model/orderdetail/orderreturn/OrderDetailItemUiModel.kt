/*
 * Describes one ordered item as immutable data: product, model, option and seller ids, price data
 * through AmountInfoUiModel, comment state through EvaluationUiModel, and return eligibility with
 * its messages. Every field after searchCommentModel has a default, so an item can be built from
 * order data alone and its selection state set later through copy(). @Parcelize generates the
 * Parcel code for the whole object, which needs each nested model and list element type to be
 * Parcelable or otherwise supported by Parcelize.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.model.orderreturn.ImageFileUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import kotlinx.parcelize.Parcelize

/**
 * A fresh item is unselected: selectedReasonId is -1 with an empty reason name and message,
 * selectedQuantity is 1 whatever quantity holds, there are no images or event info, and colorRes
 * is lcw_bebebe.
 */
@Parcelize
data class OrderDetailItemUiModel(
    val brandName: String,
    val categoryName: String,
    val color: String,
    val currencySymbol: String,
    val discountMessageList: List<String>,
    val expiredCommentText: String,
    val hasAnyComment: Boolean,
    val hasShowedPrice: Boolean,
    val icon: String,
    val itemId: String,
    val isClickable: Boolean,
    val isCommented: Boolean,
    val isPromotionItem: Boolean,
    val isPromotionItemText: String,
    val isReturnable: Boolean,
    val modelId: Long,
    val optionId: Long,
    val productId: Long,
    val productLink: String,
    val productOutOfStockText: String,
    val productType: Int,
    val quantity: Int,
    val returnQuantity: Int,
    val returnReasonId: Long,
    val returnReasonName: String,
    val returnableMessage: String,
    val returnableWarningMessage: String,
    val sellerId: Long,
    val sellerStoreName: String,
    val title: String,
    val amountInfo: AmountInfoUiModel,
    val size: String,
    val searchCommentModel: EvaluationUiModel,
    // The order return screen's choices for this item; unchosen until the customer picks them.
    val isSelectedProduct: Boolean = false,
    val selectedReasonName: String = "",
    val selectedReasonId: Long = -1L,
    @ColorRes val colorRes: Int = R.color.lcw_bebebe,
    val selectedMessage: String = "",
    val selectedQuantity: Int = 1,
    val imageFileList: List<ImageFileUiModel> = emptyList(),
    val productEventInfoUiModel: ProductEventInfoUiModel? = null,
) : Parcelable
