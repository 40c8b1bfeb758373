/*
 * Holds one measurement image for a product group and type, with its display order and active
 * flag.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BodySizeMeasurementImageUiModel(
    val productGroupId: Long,
    val productTypePropertyValueId: Long,
    val displayOrder: Long,
    val imagePath: String,
    val isActive: Boolean,
) : Parcelable
