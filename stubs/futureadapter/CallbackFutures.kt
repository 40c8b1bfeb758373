// Stand-in for concurrent-futures' callback adapter as app.home.callbacks.MultiCallbackAdapter calls
// it: hands a new future to the resolver, which keeps it to complete later, and returns it.
package futureadapter

import concurrent.NotifyingFuture
import java.util.concurrent.CompletableFuture

object CallbackFutures {
    @JvmStatic
    fun getFuture(resolver: (CompletableFuture<Any?>) -> Any?): NotifyingFuture {
        val future = NotifyingFuture()
        resolver(future)
        return future
    }
}
