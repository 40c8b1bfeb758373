package extractor

/** Finds where in a stream a time lies, from the timestamps it reads there (a binary search seeker's step). */
interface TimestampSeeker {
    /** Drops what the last search kept. */
    fun reset()

    fun findPosition(input: PeekingInput, targetTimeUs: Long): TimestampSearchResult
}
