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
