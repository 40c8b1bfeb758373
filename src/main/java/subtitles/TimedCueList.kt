package subtitles

import text.SubtitleCue

/** Cues shown from a start time for a duration (microseconds; an unset time is Long.MIN_VALUE + 1). */
class TimedCueList(@JvmField val cues: List<SubtitleCue>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long)
