/*
 * Describes one order line on the return screen: product and price data, the ordered, selected and
 * returned counts, the chosen reason, and two lists of attached files. Parcelize needs every
 * property type, including AmountInfoUiModel and ProductEventInfoUiModel, to be parcelable, or
 * this does not compile.
 */
package com.lcw.feature.checkout.presentation.model.orderreturn

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import kotlinx.parcelize.Parcelize

/**
 * Nothing here ties quantity, selectedQuantity and returnQuantity together, and equality compares
 * every property, file lists included.
 */
@Parcelize
data class OrderReturnItemUiModel(
    val brandName: String,
    val categoryName: String,
    val hasShowedPrice: Boolean,
    val icon: String,
    val isClickable: Boolean,
    val itemId: String,
    val quantity: Int,
    val productId: Long,
    val selectedQuantity: Int,
    val quantityTitle: String,
    val returnQuantity: Int,
    val returnReasonId: Long,
    val sizeTitle: String,
    val size: String,
    val title: String,
    val orderFileList: List<OrderFileUiModel>,
    val selectedReasonName: String,
    val selectedReasonId: Long,
    val isSelectedProduct: Boolean,
    val selectedMessage: String,
    val imageFileList: List<ImageFileUiModel>,
    val amountInfo: AmountInfoUiModel,
    val productEventInfoUiModel: ProductEventInfoUiModel,
    val returnReasonBackgroundColor: Int,
) : Parcelable
