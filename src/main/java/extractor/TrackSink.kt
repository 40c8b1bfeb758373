package extractor

import format.TrackFormat

/** One track's output of an extractor. */
interface TrackSink {
    /** The format of the samples the track gets (a caption reader sets it once per track). */
    fun format(format: TrackFormat)
}
