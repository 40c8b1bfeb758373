/*
 * Pairs a whole text with the list of its separately styled parts.
 */
package com.lcw.uicomponent.extensions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpannableTextUiModel2(
    val fullText: String,
    val partsOfText: List<SpannablePartTextUiModel>
) : Parcelable
