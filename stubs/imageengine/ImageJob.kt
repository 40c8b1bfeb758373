// Stand-ins for Glide's engine job internals as app.tasks2.DispatchRunnable kind 8 reads them: the
// job's callbacks (each a request with the executor it is told on), its failure, the count of
// callbacks still to run, and the exception that wraps a callback's own failure.
package imageengine

import com.bumptech.glide.load.engine.GlideException
import imagerequest.ImageRequest
import java.util.concurrent.Executor

data class CallbackEntry(val request: ImageRequest, val executor: Executor)

class CallbackException(cause: Throwable) : RuntimeException(cause)

class ImageJob(var exception: GlideException?) {
    val callbacks = Callbacks()
    var pendingCallbacks = 0
        private set

    fun incrementPendingCallbacks(count: Int) {
        pendingCallbacks += count
    }

    fun decrementPendingCallbacks() {
        check(pendingCallbacks > 0) { "Not yet complete!" }
        pendingCallbacks--
    }

    class Callbacks {
        val entries = mutableListOf<CallbackEntry>()
    }
}
