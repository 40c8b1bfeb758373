// Stand-ins for CameraX's image capture pipeline internals as app.dispatch3.SwitchRunnable kinds 2-6
// read them: a capture session and its pipeline state (aborted or captured, its request's future),
// the processor that takes the captured image on its executor, the pool of active capture states,
// and the runnable that hands a processed image on.
package app.capture

import app.base.CapturedImageHolder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Future

class CaptureSession(val state: CapturePipeline)

class CaptureRequest(val future: Future<*> = CompletableFuture<Any?>())

class CapturePipeline(val captureRequest: CaptureRequest, val processor: CaptureProcessor) {
    var isAborted = false
    var isCaptured = false
        private set

    fun markCaptured() {
        isCaptured = true
    }
}

/** Takes a captured image: [imageHandler] gets it on [executor]. */
class CaptureProcessor(val executor: Executor, var imageHandler: ImageHandler?) {
    fun interface ImageHandler {
        fun handle(image: Any?)
    }
}

class CaptureState

class CaptureSessionPool {
    val activeStates = mutableListOf<CaptureState>()
}

/** Hands [image] to [processor]'s image handler ([kind] 0: a rotated image, 1: a processed bitmap). */
class CaptureRunnable(private val processor: CaptureProcessor, private val image: Any?, private val kind: Int) : Runnable {
    override fun run() {
        processor.imageHandler?.handle(image)
    }
}
