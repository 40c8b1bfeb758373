/*
 * Parcelable price range: integer bounds, their display texts and a step, with numbers defaulting
 * to -1 and texts to empty strings.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MinMaxPriceRangeUiModel(
    val minValue: Int = -1,
    val maxValue: Int = -1,
    val minValueText: String = "",
    val maxValueText: String = "",
    val stepValue: Int = -1
) : Parcelable
