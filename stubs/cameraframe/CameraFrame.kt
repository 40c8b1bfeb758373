// Stand-in for the camera view library's preview frame as app.tasks2.DispatchRunnable kind 6 hands
// it to the frame processors: it must hold data until it is released.
package cameraframe

class CameraFrame(data: Any?, val time: Long) {
    var data: Any? = data
        private set

    fun checkContent() {
        check(data != null) { "Can't access this frame: it was released" }
    }

    fun release() {
        data = null
    }
}
