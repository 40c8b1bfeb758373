package callbacks

import android.hardware.camera2.CameraDevice
import java.util.concurrent.Executor

/** Stand-in for CameraX's camera device callback wrapper: forwards each camera2 call to [callback] on [executor]. */
class ExecutorStateCallback(
    private val executor: Executor,
    private val callback: CameraDevice.StateCallback,
) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) = executor.execute { callback.onOpened(camera) }

    override fun onDisconnected(camera: CameraDevice) = executor.execute { callback.onDisconnected(camera) }

    override fun onError(camera: CameraDevice, error: Int) = executor.execute { callback.onError(camera, error) }

    override fun onClosed(camera: CameraDevice) = executor.execute { callback.onClosed(camera) }
}
