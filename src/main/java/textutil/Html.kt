package textutil

import android.text.Html
import android.text.SpannableString
import android.text.Spanned

/**
 * The HTML of this string as styled text. Block tags such as <p> leave line breaks and spaces at
 * the end; they are dropped, the spans of the kept text stay.
 */
fun String.fromHtml(): Spanned {
    val spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    var end = spanned.length
    while (end > 0 && spanned[end - 1].let { it == '\n' || it == ' ' || it == '\u00A0' }) end--
    return SpannableString(spanned.subSequence(0, end))
}

/** The HTML of [text] as styled text, as the payment row calls it. */
fun htmlTextParse(text: String): Spanned = text.fromHtml()
