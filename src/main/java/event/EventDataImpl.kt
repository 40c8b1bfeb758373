package event

import reportdata.EventData

/** An event's data as the location kit reports it: its fields by name. */
class EventDataImpl(val payload: LinkedHashMap<String, String> = LinkedHashMap()) : EventData()
