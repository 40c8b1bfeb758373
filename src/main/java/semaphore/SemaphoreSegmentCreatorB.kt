package semaphore

// Creates the segment that follows the given one in a semaphore's queue.
object SemaphoreSegmentCreatorB : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    /**
     * The id and previous link go into the new segment unchanged. Previous may be null.
     */
    override fun invoke(
        segmentId: Long,
        previous: SemaphoreSegment?
    ): SemaphoreSegment {
        return SemaphoreSegment(segmentId, previous, 0)
    }
}
