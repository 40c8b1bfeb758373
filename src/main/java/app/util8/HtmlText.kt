package app.util8

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The text read as HTML (bold, links, line breaks), as the screens show server texts. */
fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
