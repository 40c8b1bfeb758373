// Stand-in for Huawei Location Kit's log (no registry serves the kit; the shrinker named it lr.Logger2):
// writes to the platform log.
package lr

import android.util.Log

object Logger2 {
    /** The kit sets its log up before its first use; the platform log needs nothing. */
    @JvmStatic
    fun init() = Unit

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
