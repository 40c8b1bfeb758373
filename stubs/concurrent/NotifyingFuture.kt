// Stand-in for the listenable future CameraX hands back for a camera's release and its repository's
// deinit (app.home.callbacks.MultiCallbackAdapter): a future whose listeners run on their executor
// once it completes.
package concurrent

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

open class NotifyingFuture : CompletableFuture<Any?>() {
    fun addListener(listener: Runnable, executor: Executor) {
        whenComplete { _, _ -> executor.execute(listener) }
    }
}
