// Stand-ins for CameraX's camera2 internals as app.dispatch7.DispatchTask reads them: the camera's
// state callback (its camera, which reopens when scheduled), a capture session and its closer, the
// batch dispatcher of pending items, and a session's close callback.
package app.camera

class CameraStateCallback(val camera: Camera, private val forceOpen: () -> Boolean) {
    fun shouldForceOpen(): Boolean = forceOpen()

    /** The camera: [state] (7: reopening, 8: opening with retries) and its open requests. */
    class Camera(var state: Int) {
        var openRequests = 0
            private set

        fun tryOpen(fromScheduledCameraReopen: Boolean) {
            openRequests++
        }

        fun tryForceOpen(fromScheduledCameraReopen: Boolean) {
            openRequests++
        }
    }
}

class CaptureSession(val closer: AutoCloseable)

class BatchDispatcher(private val sink: (List<Any?>) -> Unit) {
    val lock = Any()
    val pendingItems = mutableListOf<Any?>()

    fun dispatch(items: List<Any?>) {
        sink(items.toList())
    }
}

fun interface SessionCallback {
    fun onSessionClosed(callback: SessionCallback)
}
