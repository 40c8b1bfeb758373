package camera

/** A camera module told the ids of the cameras now present. */
interface CameraDependentListener {
    fun onCamerasUpdated(cameraIds: List<String>)
}
