// Stand-ins for the media player's playback-info update bookkeeping as SwitchRunnable kind 26 reads
// it: the player's pending acknowledgements and masking fields, its playlist holders, and an update
// (a playback state with its timeline, period id and positions).
package app.playback

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource

class PlaybackState(
    val timeline: Timeline,
    val periodId: MediaSource.MediaPeriodId,
    val positionUs: Long,
    val requestedPositionUs: Long,
)

class MediaPeriodInfo(
    val state: PlaybackState,
    val operationAcks: Int,
    val positionDiscontinuity: Boolean,
    val discontinuityReason: Int,
    val hasChangeReason: Boolean,
    val changeReason: Int,
)

/** The timelines of a playlist, one per holder. */
class PlaylistTimeline(val timelines: Array<Timeline>)

class MediaPeriodHolder(var state: PlaybackState, val holders: MutableList<TimelineHolder?>) {
    var pendingAcks = 0
    var discontinuityReason = 0
    var hasDiscontinuity = false
    var changeReason = 0
    var maskingIndex = -1
    var maskingPositionMs = 0L
    val period = Timeline.Period()
    val updates = mutableListOf<PlaybackState>()

    class TimelineHolder(var timeline: Timeline)

    /** Takes [newState] as the player's state (the listeners' notification is left to the player). */
    fun applyUpdate(
        newState: PlaybackState,
        timelineChangeReason: Int,
        playWhenReadyChangeReason: Int,
        seekProcessed: Boolean,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        ignored: Int,
    ) {
        state = newState
        updates += newState
    }
}
