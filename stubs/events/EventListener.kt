// Stand-in for a media session's event listener (an event with its data, and the release).
package events

interface EventListener {
    fun onEvent(eventType: Int, data: Any?)

    fun onReleased()
}
