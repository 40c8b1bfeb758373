// Stand-in for Firebase datatransport's event store guard: runs a piece of store work alone.
package transport.store

class EventStore {
    fun runGuarded(work: Runnable) {
        synchronized(this) { work.run() }
    }
}
