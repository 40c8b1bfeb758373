package com.lcw.uicomponent.extensions

import android.os.Parcelable
import com.belrator.android.R
import kotlinx.parcelize.Parcelize

/**
 * Styling for one substring. spannedColor is a color resource id, not a color value.
 */
@Parcelize
data class SpannablePartTextUiModel(
    val partOfText: String,
    val spannedColor: Int = R.color.lcwNewBlack,
    val isUnderlineText: Boolean = false,
    val isBoldStyle: Boolean = false,
    val debounceTime: Long = 600L,
    val onClick: (() -> Unit)? = null
) : Parcelable
