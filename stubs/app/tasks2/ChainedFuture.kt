// Stand-ins for concurrent-futures' chained future as app.tasks2.DispatchRunnable kind 13 settles it
// from the source future it waits on: the completer it resolves and the pending source it drops.
package app.tasks2

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

open class CompleterFuture<T>(var completer: CallbackToFutureAdapter.Completer<T>?)

class ChainedFuture<T>(completer: CallbackToFutureAdapter.Completer<T>?, var pending: ListenableFuture<*>?) : CompleterFuture<T>(completer) {
    fun cancel(mayInterrupt: Boolean): Boolean {
        pending?.cancel(mayInterrupt)
        return completer?.setCancelled() ?: false
    }
}
