package app.debug

import android.util.Log

/** Debug logging under a tag that Android's log accepts (at most 23 characters). */
object DebugLog {
    fun truncateTag(tag: String): String = if (tag.length <= 23) tag else tag.substring(0, 23)

    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    fun log(tag: String, message: String) {
        Log.d(truncateTag(tag), message)
    }

    /** A failure with the exception that caused it, as app.runner.BackgroundTask's queue logs a failed task. */
    @JvmStatic
    fun log(tag: String, message: String, error: Throwable) {
        Log.e(truncateTag(tag), message, error)
    }

    fun warn(tag: String, message: String) {
        Log.w(truncateTag(tag), message)
    }
}
