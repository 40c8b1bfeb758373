// Stand-in for Firebase datatransport's default scheduler: its backends by name and the store guard
// that events are persisted under (app.notification.TaskRunnable schedules an event with it).
package transport.scheduling

import java.util.logging.Logger
import transport.backends.EventBackend
import transport.store.EventStore

class EventScheduler(@JvmField val backendRegistry: BackendRegistry, @JvmField val guard: EventStore) {

    /** The backends an event can go to, by name. */
    class BackendRegistry(private val backends: Map<String, EventBackend>) {
        fun get(name: String): EventBackend? = backends[name]
    }

    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}
