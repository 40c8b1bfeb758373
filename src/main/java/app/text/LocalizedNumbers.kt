package app.text

import java.text.NumberFormat
import java.util.Locale

/** The number as [locale] writes it, e.g. 1234 as "1,234" in Locale.US. */
fun Int.toLocalizedString(locale: Locale): String = NumberFormat.getIntegerInstance(locale).format(this)
