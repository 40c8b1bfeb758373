// Stand-ins for the camera view library's callbacks object (CameraView's engine callbacks) and its
// logger, as app.tasks2.DispatchRunnable kinds 6 and 7 read them: the view they serve and the log.
package camera

import android.util.Log

class CameraEventHandler(val cameraView: Any?, val logger: Any?)

class CameraLog(private val tag: String) {
    /** Logs [parts] joined by spaces at [level] (0 verbose, 1 info, 2 warning, 3 error). */
    fun log(level: Int, vararg parts: Any?) {
        val message = parts.joinToString(" ")
        when (level) {
            0 -> Log.v(tag, message)
            1 -> Log.i(tag, message)
            2 -> Log.w(tag, message)
            else -> Log.e(tag, message)
        }
    }
}
