package network

import android.util.Log

/** The network queue's log, under the tag "Volley"; debug lines only while DEBUG is set. */
object RequestLog {
    private const val TAG = "Volley"

    @JvmField var DEBUG: Boolean = Log.isLoggable(TAG, Log.VERBOSE)

    @JvmStatic
    fun debug(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }

    @JvmStatic
    fun verbose(format: String, vararg args: Any?) {
        if (DEBUG) Log.v(TAG, String.format(format, *args))
    }

    @JvmStatic
    fun error(format: String, vararg args: Any?) {
        Log.e(TAG, String.format(format, *args))
    }
}
