/*
 * Holds a titled list of product boxes with a count, as a Parcelable value.
 */
package com.lcw.feature.product.domain.model.zentaro

import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.parcelize.Parcelize

/**
 * Defaults are a count of -1, no items and an empty title, yet every field stays nullable and
 * mutable.
 */
@Parcelize
data class ZentaRoUiModel(
    var count: Int? = -1,
    var items: List<ProductBoxUiModel>? = emptyList(),
    var widgetTitle: String? = "",
) : Parcelable
