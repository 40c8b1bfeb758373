// Stand-in for media3's merged listener events as app.editor.DispatchRunnable kind 1 sends one: it
// tells a listener of the player's event dispatcher the event of its kind.
package events

import player.EventDispatcher

class ListenerEvent(@JvmField val kind: Int) {
    fun invoke(listener: EventDispatcher.Listener, eventTime: Long, eventFlag: Int) {
        listener.onEvent(eventTime, eventFlag, kind)
    }
}
