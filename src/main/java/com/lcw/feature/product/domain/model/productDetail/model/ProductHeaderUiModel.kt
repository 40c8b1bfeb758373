/*
 * Carries a product detail section header's title, icon, type and collapse flag.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductHeaderUiModel(
    val title: String,
    val icon: String,
    val type: String,
    val isProductCollapse: Boolean,
) : Parcelable
