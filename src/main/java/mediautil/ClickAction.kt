package mediautil

import com.google.android.exoplayer2.util.TimestampAdjuster

/** A stream's timestamp adjuster (ExoPlayer's), as the program stream seeker turns 90 kHz times into microseconds. */
class ClickAction(private val adjuster: TimestampAdjuster) {
    fun adjustTimestamp(pts90Khz: Long): Long = adjuster.adjustTsTimestamp(pts90Khz)
}
