package logging

import android.util.Log

/** Debug log of the network SDK's requests. */
object Logger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Logs [format] with its {0}, {1}, ... placeholders filled from [args]. */
    fun info(tag: String, format: String, args: Array<Any?>) {
        Log.i(tag, java.text.MessageFormat.format(format, *args))
    }

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
