// Stand-in for Glide's single request as app.tasks2.DispatchRunnable kind 8 tells it a failed load:
// its state verifier, its lock, and the failure it keeps with the log level given.
package imagerequest

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.util.pool.StateVerifier

class ImageRequest {
    val stateVerifier: StateVerifier = StateVerifier.newInstance()
    val lock = Any()
    var failure: GlideException? = null
        private set

    fun onLoadFailed(exception: GlideException?, logLevel: Int) {
        stateVerifier.throwIfRecycled()
        failure = exception
    }
}
