// Stand-ins for a library's event, its source and the callback the source hands events to
// (app.tasks2.DispatchRunnable kind 14).
package events

open class Event(val name: String? = null)

class EventSource(val callback: functions.EventCallback)
