package common

import subtitles.TimedCueList

/** Takes the cues that a subtitle parser read. */
fun interface ResultConsumer {
    fun accept(cues: TimedCueList)
}
