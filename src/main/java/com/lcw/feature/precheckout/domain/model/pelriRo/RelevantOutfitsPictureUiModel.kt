/*
 * Parcelable picture that holds only a small-image string for an outfit.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelevantOutfitsPictureUiModel(
    val smallImage: String
) : Parcelable
