// Stand-in for a library's completion handle (app.dispatch10.DispatchRunnable kind 15 completes it
// once the dispatcher is torn down).
package completion

import java.util.concurrent.CompletableFuture

class Completer {
    val future = CompletableFuture<Any?>()

    fun complete(value: Any?) {
        future.complete(value)
    }
}
