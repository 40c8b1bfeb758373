// Stand-in for media3's analytics collector inside ExoPlayerImpl (private there), as
// app.editor.DispatchRunnable kind 1 sends the renderer-ready event (1033) through it: the time of
// an event, and each event handed with its time and flag to the listeners added; and the player's
// renderers, each with the type of track it plays.
package player

import android.os.SystemClock
import events.ListenerEvent
import java.util.concurrent.CopyOnWriteArraySet

class EventDispatcher {
    private val listeners = CopyOnWriteArraySet<Listener>()

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    fun send(eventTime: Long, eventFlag: Int, event: ListenerEvent) {
        listeners.forEach { event.invoke(it, eventTime, eventFlag) }
    }

    fun interface Listener {
        fun onEvent(eventTime: Long, eventFlag: Int, kind: Int)
    }
}

class RendererSlot(@JvmField val config: Any?)

/** A renderer's track: [index] is its track type (C.TRACK_TYPE_*). */
class TrackConfig(@JvmField val index: Int)
