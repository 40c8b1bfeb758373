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
) : Parcelable {
    /** The loan bank row's form (LoanBankAdapter): the part, its colour, its click action and whether it is bold. */
    constructor(partOfText: String, spannedColor: Int, onClick: () -> Any?, bold: Boolean) :
        this(partOfText, spannedColor, isBoldStyle = bold, onClick = { onClick() })
}
