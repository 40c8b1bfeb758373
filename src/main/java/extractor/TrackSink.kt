package extractor

/** One track's output of an extractor. */
interface TrackSink
