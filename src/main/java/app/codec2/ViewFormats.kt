package app.codec2

import android.content.res.Resources
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/** A product count as the list shows it, grouped by [locale] (1234 gives "1,234" in English). */
@JvmName("formatCountOf")
fun Int.formatCount(locale: Locale): String = NumberFormat.getIntegerInstance(locale).format(this)

/** The same, with the count as the first argument. */
fun formatCount(count: Int, locale: Locale): String = count.formatCount(locale)

/** This many dp in pixels at the screen's density, rounded. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Shows the text in the font [fontRes] with the [style] (Typeface.NORMAL, BOLD, ...). */
fun TextView.setFont(fontRes: Int, style: Int) {
    typeface = Typeface.create(ResourcesCompat.getFont(context, fontRes), style)
}
