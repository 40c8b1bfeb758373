package camera

/** Receives the camera list that the camera presence source reports, or its error. */
interface CameraUpdateCallback {
    fun onNewData(o: Any?)

    fun onError(t: Throwable)
}
