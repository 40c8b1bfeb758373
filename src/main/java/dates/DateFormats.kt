package dates

import java.text.ParseException
import java.text.SimpleDateFormat

/** Reads [date] in [inputFormat] and writes it in [outputFormat]; an unreadable date gives null. */
fun formatDate(date: String?, outputFormat: SimpleDateFormat, inputFormat: SimpleDateFormat): String? {
    if (date.isNullOrEmpty()) return null
    return try {
        inputFormat.parse(date)?.let(outputFormat::format)
    } catch (e: ParseException) {
        null
    }
}

/** The date as the comment lists print it (ViewUtils.formatDisplayDate), the form the product evaluation screen calls. */
fun String.formatDisplayDate(): String = app.view2.ViewUtils.formatDisplayDate(this)

/** This date, read in [inputFormat], in [outputFormat]; an unreadable one stays as it is. */
fun String.reformatDate(outputFormat: SimpleDateFormat, inputFormat: SimpleDateFormat): String =
    formatDate(this, outputFormat, inputFormat) ?: this
