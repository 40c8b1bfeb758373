package logs

import android.util.Log
import java.text.MessageFormat

/** Logs an error whose message is [format] with its {0}, {1}, ... placeholders filled. */
object FormatLog {
    @JvmStatic
    fun log(tag: String, format: String, vararg args: Any?) {
        Log.e(tag, MessageFormat.format(format, *args))
    }
}
