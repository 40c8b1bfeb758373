// Stand-in for the camera view library's frame processor (app.tasks2.DispatchRunnable kind 6).
package frames

fun interface FrameConsumer {
    fun onFrame(frame: cameraframe.CameraFrame)
}
