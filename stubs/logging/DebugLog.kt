// CameraX's Logger under the name app/support3/CommonUtilsKt.kt's flash check logs by.
package logging

import androidx.camera.core.Logger

object DebugLog {
    @JvmStatic
    fun debug(tag: String, message: String) = Logger.d(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String) = Logger.w(tag, message)

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) = Logger.e(tag, message, throwable)
}
