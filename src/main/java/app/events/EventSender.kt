package app.events

import analytics.event4.EvamEvent
import com.lcw.analytics.service.EvamService
import dagger.Lazy

/** Sends the app's events to the shop's event stream (Evam); the service is made on first use. */
class EventSender(private val service: Lazy<*>) {
    /** What the lazy service hands on, as the start's config sync reads it (PrefetchJob's feature-flag refresh). */
    val source: Any? get() = service.get()

    suspend fun send(event: EvamEvent) {
        (service.get() as EvamService).postStreamData(event)
    }
}
