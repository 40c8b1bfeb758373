// Stand-ins for a media player's frame counters and playback snapshot as app.dispatch2.TaskRouter
// hands them to its listeners (the snapshot's state carries the media metadata).
package playercore

import androidx.media3.common.MediaMetadata

class FrameCounters(val droppedCount: Int, val renderedCount: Int)

class PlaybackSnapshot(val state: State) {
    class State(val mediaInfo: MediaMetadata)
}
