/*
 * Holds a body-size image path with the fit and product-type value IDs it is tied to, as a
 * Parcelable value.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BodySizeImageModelUiModel(
    val imagePath: String,
    val fitPropertyValueId: Long,
    val productFitTypeEnum: String,
    val productTypePropertyValueId: Long,
    val propertyValueProductGroupMatrixId: Long,
) : Parcelable
