// Stand-in for a media player's event source and dispatcher as app.dispatch3.SwitchRunnable kind 0
// reads them: the source hands out its dispatcher, which posts events to its listeners on its handler.
package app.dispatch3

import android.os.Handler

/** The event that kind 0 posts (the arguments handed to the listeners). */
class CheckoutArgs(val values: List<Any?> = emptyList())

interface EventSource {
    val eventDispatcher: EventDispatcher
}

class EventDispatcher(val handler: Handler?) {
    val listeners = mutableListOf<(Int, CheckoutArgs) -> Unit>()
}

/** Hands [args] to each listener of [dispatcher] under the event [kind]. */
class HandlerTask(private val dispatcher: EventDispatcher, private val args: CheckoutArgs, private val kind: Int) : Runnable {
    override fun run() {
        dispatcher.listeners.toList().forEach { it(kind, args) }
    }
}
