// Stand-ins for a player SDK's component holder (its core: the router that resolves and schedules
// loads, the media queue that takes events) and the video size event, as
// app.dispatch10.DispatchRunnable kinds 10 and 11 use them.
package app.util4

import androidx.media3.common.VideoSize
import entries.RouteEntry

class SizeEvent(val videoSize: VideoSize)

class ComponentHolder(val core: Core) {
    class Core(val router: Router, val mediaQueue: MediaQueue)

    class Router(val config: Config) {
        val scheduled = mutableListOf<Triple<Any?, Int, Any?>>()

        fun resolve(entry: RouteEntry): Any? = entry.target

        fun schedule(load: Any?, priority: Int, callback: Any?) {
            scheduled += Triple(load, priority, callback)
        }
    }

    class Config(val entry: Any?)

    class MediaQueue {
        val events = mutableListOf<Pair<Int, Any?>>()

        fun enqueue(type: Int, event: Any?) {
            events += type to event
        }
    }
}
