package event

import reportdata.EventData

/** An event's data as the location kit reports it: its name and its fields by name. */
class EventDataImpl(private val eventName: String, val payload: LinkedHashMap<String, String> = LinkedHashMap()) : EventData() {
    override fun getName(): String = eventName
}
