// Stand-ins for CameraX's take-picture request bookkeeping as app.dispatch2.TaskRouter fails a
// capture: the pending capture (its id and tracker), the tracker (its request, aborted flag, result
// callback and retry handler), the request (retries left, its executor) and the task that reports
// the error on that executor.
package request

import androidx.camera.core.ImageCaptureException
import java.util.concurrent.Executor

class PendingCapture(val id: Int, val tracker: CaptureTracker)

class CaptureRequest(var remainingRetries: Int, val executor: Executor, val onError: (ImageCaptureException) -> Unit)

class CaptureTracker(val request: CaptureRequest, val resultCallback: ResultCallback, val retryHandler: RetryHandler) {
    var aborted = false
    var isComplete = false
        private set

    fun markComplete() {
        isComplete = true
    }

    fun interface ResultCallback {
        fun onError(error: ImageCaptureException)
    }

    fun interface RetryHandler {
        fun retry(request: CaptureRequest)
    }
}

/** Tells [request]'s caller the [error] ([kind] 0: the capture failed for good). */
class RequestTask(private val request: CaptureRequest, private val error: ImageCaptureException, private val kind: Int) : Runnable {
    override fun run() {
        request.onError(error)
    }
}
