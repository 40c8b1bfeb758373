/*
 * Parcelable group of product boxes for one outfit, plus an option id; either field may be null.
 */
package com.lcw.feature.product.domain.model.combinewidget

import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CombineOutFitsUiModel(
    val items: List<ProductBoxUiModel>?,
    val optionId: Long?,
) : Parcelable
