// Stand-in for CameraX's instance as app.home.callbacks.MultiCallbackAdapter shuts it down (its
// executors and camera repository are private in the library): the camera thread's executor, the
// repository of open cameras, and the executor the shutdown finishes on.
package cameracore

import app.camera.CameraRepository
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraCore(@JvmField val cameraRepository: CameraRepository, @JvmField val schedulerExecutor: Executor) {
    @JvmField
    val cameraExecutor = CameraExecutor()

    /** Runs camera work on one thread until [deinit] stops it. */
    class CameraExecutor : Executor {
        private val thread: ExecutorService = Executors.newSingleThreadExecutor()

        override fun execute(command: Runnable) = thread.execute(command)

        fun deinit() {
            thread.shutdown()
        }
    }
}
