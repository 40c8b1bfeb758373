package logging

import android.util.Log

/** The camera code's log. */
object CameraLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
