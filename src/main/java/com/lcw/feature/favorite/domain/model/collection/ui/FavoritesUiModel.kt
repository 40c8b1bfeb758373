/*
 * Describes a favorites entry for the UI as a Parcelable. It pairs collection fields (editable
 * flag, name, option count, optional id, option list) with a single option's id, category, price
 * status, image, discount and amount info.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoritesUiModel(
    val isEditable: Boolean,
    val collectionName: String,
    val totalOptionsCount: Int,
    val collectionId: String?,
    val collectionOptionList: List<OptionUiModel>,
    val optionId: Long,
    val categoryName: String,
    val priceStatus: Int,
    val imageUrl: String,
    val discountInfo: DiscountInfoUiModel,
    val amountInfoUiModel: AmountInfoUiModel
) : Parcelable {
    constructor(
        isEditable: Boolean,
        collectionName: String,
        totalOptionsCount: Int,
        collectionId: String?,
        collectionOptionList: List<OptionUiModel>,
        optionId: Long,
        categoryName: String,
        priceStatus: Int,
        imageUrl: String,
        amountInfoUiModel: AmountInfoUiModel
    ) : this(
        isEditable = isEditable,
        collectionName = collectionName,
        totalOptionsCount = totalOptionsCount,
        collectionId = collectionId,
        collectionOptionList = collectionOptionList,
        optionId = optionId,
        categoryName = categoryName,
        priceStatus = priceStatus,
        imageUrl = imageUrl,
        discountInfo = DiscountInfoUiModel("", "", ""),
        amountInfoUiModel = amountInfoUiModel
    )
}
