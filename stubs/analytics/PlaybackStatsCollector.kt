// Stand-ins for media3's playback stats listener internals as app.dispatch2.TaskRouter reads them: an
// analytics event's time, and the collector that keeps the pending error and the dropped and
// rendered frame totals.
package analytics

import playback.PlaybackError

class EventTime(val realtimeMs: Long, val currentPlaybackPositionMs: Long)

class PlaybackStatsCollector {
    var pendingError: PlaybackError? = null
    var droppedTotal = 0
    var renderedTotal = 0
}
