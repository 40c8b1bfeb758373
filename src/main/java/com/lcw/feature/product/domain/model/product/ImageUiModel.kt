/*
 * Holds one image as four size-variant strings, parcelable so Android components can pass it.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageUiModel(
    val extraLargeImage: String,
    val largeImage: String,
    val mediumImage: String,
    val smallImage: String
) : Parcelable
