package locationlog

import android.util.Log

/** The location kit's log, written to the Android log. */
object LocationLog {
    @JvmStatic
    fun init() = Unit

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
