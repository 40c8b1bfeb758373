// Stand-in for Firebase datatransport's event store guard: runs a piece of store work alone, and keeps the
// events stored under it.
package transport.store

import transport.TransportContext
import transport.TransportEvent

class EventStore {
    /** The events stored so far, with the context each was scheduled for, in order. */
    val events = ArrayList<Pair<TransportContext, TransportEvent>>()

    /** Stores [event] for [context]. */
    fun persist(context: TransportContext, event: TransportEvent) {
        events.add(context to event)
    }

    fun runGuarded(work: Runnable) {
        synchronized(this) { work.run() }
    }
}
