/*
 * Immutable data class holding one pinned product for display: ids, brand and title, price
 * strings, discount, pictures, a rating summary, colour, event info and amount info. @Parcelize
 * generates the Parcel writing and reading code from the primary constructor, so every property
 * type must be one it can write.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable

import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.DiscountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * Both prices are kept as Strings, so this class does no arithmetic or formatting on them, and
 * pictures is a concrete ArrayList rather than a read-only List.
 */
@Parcelize
public data class PinProductUiModel(
    public val optionId: Long,
    public val brand: String,
    public val modelTitle: String,
    public val firstPrice: String,
    public val price: String,
    public val discountInfo: DiscountInfoUiModel,
    public val pictures: ArrayList<PinPictureUiModel>,
    public val searchOptionSummary: PinSearchOptionSummaryUiModel,
    public val color: String,
    public val optionRef: Int,
    public val supplierId: Long,
    public val productEventInfo: ProductEventInfoUiModel,
    public val amountInfoUiModel: AmountInfoUiModel
) : Parcelable
