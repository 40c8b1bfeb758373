/*
 * Parcelable holder pairing a shortcut id with an image resource and title.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductShortcutUiModel(
    val id: Long,
    val imageResId: Int,
    val widgetTitle: String,
) : Parcelable
