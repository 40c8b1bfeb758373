package app.eventsource

import app.crashlog.ComponentBinder

/** Takes the receiver that analytics events are handed to. */
interface EventReceiverSource {
    fun registerEventReceiver(receiver: ComponentBinder)
}
