package com.lcw.uicomponent.extensions

import android.os.Parcelable
import com.belrator.android.R
import kotlinx.parcelize.Parcelize

/**
 * Styles a single partOfText within fullText. spannedColor is a color resource id.
 */
@Parcelize
data class SpannableTextUiModel(
    val fullText: String,
    val partOfText: String = "",
    val spannedColor: Int = R.color.lcwNewBlack,
    val isUnderlineText: Boolean = false,
    val isBoldStyle: Boolean = false,
    val debounceTime: Long = 600L,
) : Parcelable {
    /** The pay-attention row's names: the whole text, its colour and the part that links. */
    constructor(text: String, textColor: Int, spannableText: String) :
        this(fullText = text, partOfText = spannableText, spannedColor = textColor)

    /** The privacy row's names (UserInfoEventCollector): the whole text, the part that links and its colour. */
    constructor(mainText: String, spanText: String, spanColor: Int) :
        this(fullText = mainText, partOfText = spanText, spannedColor = spanColor)
}
