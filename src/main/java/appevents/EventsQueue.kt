package appevents

import com.facebook.appevents.AppEvent
import com.facebook.internal.AttributionIdentifiers

/**
 * The app events of one access token and app that wait to be sent, with the device's attribution
 * ids and anonymous id they are sent with.
 */
class EventsQueue(val attributionIds: AttributionIdentifiers, val anonymousId: String) {
    val pendingEvents = mutableListOf<AppEvent>()

    @Synchronized
    fun addEvent(event: AppEvent) {
        pendingEvents.add(event)
    }
}
