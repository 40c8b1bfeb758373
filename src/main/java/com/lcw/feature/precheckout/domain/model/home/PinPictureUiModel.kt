/*
 * Holds a picture's id, its default flag and five image strings sized from small through extra
 * large, all parceled via @Parcelize.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PinPictureUiModel(
    val isDefault: Boolean,

    val largeImage: String,

    val mediumImage: String,

    val extraMediumImage: String,

    val extraLargeImage: String,

    val smallImage: String,

    val id: Long,
) : Parcelable
