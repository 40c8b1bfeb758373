package app.view2

import java.text.SimpleDateFormat
import java.util.Locale

/** The date helper that the comment lists call as ViewUtils.formatDisplayDate. */
object ViewUtils {
    /**
     * Prints the day, the full Turkish month name and the year. Input that fails to parse is returned
     * unchanged.
     */
    fun formatDisplayDate(dateString: String): String {
        return try {
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            val outputDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("tr"))

            val date = inputDateFormat.parse(dateString)
            date?.let { outputDateFormat.format(it) } ?: dateString
        } catch (e: Exception) {
            dateString
        }
    }
}
