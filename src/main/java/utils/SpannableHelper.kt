package utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Text helpers of the screens' linked texts. */
object SpannableHelper {
    /** [text] with each occurrence of [part] in [color]. */
    @JvmStatic
    fun colorize(color: Int, text: String, part: String): SpannableString {
        val spannable = SpannableString(text)
        if (part.isEmpty()) return spannable
        var start = text.indexOf(part)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(part, start + part.length)
        }
        return spannable
    }
}
