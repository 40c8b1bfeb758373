/*
 * Holds a titled, parcelable list of product boxes for a slider, with optional recommendation info
 * that stays null unless one is passed.
 */
package com.lcw.feature.product.domain.model.productDetail.model.sliderproducts

import android.annotation.SuppressLint
import android.os.Parcelable

import com.lcw.feature.product.domain.model.widget.RecommendationInfoUiModel

import kotlinx.parcelize.Parcelize

/**
 * listCount defaults to -1 and is kept apart from productList, so it matches the list's size only
 * when the caller sets both.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SliderProductsUiModel(
    val title: String = "",
    val listCount: Int = -1,
    val productList: List<ProductBoxUiModel> = emptyList(),
    val recommendationInfoUiModel: RecommendationInfoUiModel? = null
) : Parcelable
