package logging

import android.util.Log

/** Debug log of the network SDK's requests. */
object Logger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
