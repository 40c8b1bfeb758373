package ui.util

import android.graphics.Typeface

/** A text's weight as the filter lists set it (LcwTextView.applyFontWeight): regular or semi-bold (bold). */
enum class TextWeight(val typefaceStyle: Int) {
    Regular(Typeface.NORMAL),
    SemiBold(Typeface.BOLD),
}
