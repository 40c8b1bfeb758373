package timing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time stamps of the stories' log lines. */
object TimestampUtil {
    /** Now, as a log line starts with it (e.g. 2024-05-01 12:30:05.120). */
    fun logDate(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(Date())
}
