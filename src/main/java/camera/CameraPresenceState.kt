package camera

import cameraconfig.CameraConfigEntry
import java.util.concurrent.atomic.AtomicBoolean

/**
 * What the camera presence provider keeps: whether it runs, the camera factory, the cameras known
 * now, the repository and the modules to tell of a change.
 */
abstract class CameraPresenceState {
    val isActive = AtomicBoolean(false)
    var cameraFactory: CameraFactory? = null
    var refreshHandle: RefreshHandle? = null
    var currentConfigs: List<CameraConfigEntry> = emptyList()
    var cameraRepository: CameraDependentListener? = null
    val dependentListeners = mutableListOf<CameraDependentListener>()

    abstract fun addCamera(id: String)

    abstract fun removeCamera(id: String)

    abstract fun onCamerasChanged(added: Set<CameraConfigEntry>, removed: Set<CameraConfigEntry>)

    /** The factory that opens cameras, told which ones are available. */
    interface CameraFactory {
        fun updateAvailableCameras(cameraIds: List<String>)

        fun getAvailableCameraIds(): List<String>
    }

    fun interface RefreshHandle {
        fun refresh()
    }
}
