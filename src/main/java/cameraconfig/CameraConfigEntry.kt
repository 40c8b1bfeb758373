package cameraconfig

/** A camera as the presence provider lists it: its ids and its configuration, if any. */
data class CameraConfigEntry(val cameraIds: List<String>, val config: Any?) {
    fun identifier(): String = cameraIds.first()
}
