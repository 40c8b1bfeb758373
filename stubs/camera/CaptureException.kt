// Stand-in for CameraX's image capture exception under an app name, as app.misc.HolderAdapter
// wraps a failed capture request's error in it.
package camera

open class CaptureException(message: String?, cause: Throwable?) : Exception(message, cause)
