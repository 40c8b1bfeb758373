/*
 * Holds one small-image string; @Parcelize supplies its Parcelable implementation.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PictureUiModel(
    val smallImage: String,
) : Parcelable
