// Stand-in for CameraX's camera2 compat wrapper of a capture callback: the wrapped callback, to which
// app.notification.TaskRunnable (kinds 10-12) hands each capture event on.
package app.callbacks2

import android.hardware.camera2.CameraCaptureSession
import java.util.concurrent.Executor

class CaptureCallbackAdapter(
    @JvmField val executor: Executor,
    @JvmField val callback: CameraCaptureSession.CaptureCallback
)
