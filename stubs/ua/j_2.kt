// Stand-in for WorkManager's settable future under the shrinker's names, as
// app.callbacks2.DispatchTask kind 10 reads it: its value (a_3: a future it follows, or the
// cancellation [a]), following another future (k) and cancelling (cancel); each settles it once.
package ua

import com.google.common.util.concurrent.ListenableFuture

class j_2 {
    @Volatile
    @JvmField
    var a_3: Any? = null

    @Synchronized
    fun k(future: ListenableFuture<*>): Boolean {
        if (a_3 != null) return false
        a_3 = future
        return true
    }

    @Synchronized
    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (a_3 != null) return false
        a_3 = a(mayInterruptIfRunning)
        (a_3 as? ListenableFuture<*>)?.cancel(mayInterruptIfRunning)
        return true
    }
}

/** The value of a cancelled future. */
class a(@JvmField val wasInterrupted: Boolean)
