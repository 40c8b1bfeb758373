package extractor

/**
 * What one search step found: the target lies before the window ([type] -1, with the first time
 * found), at [bytePositionToUpdate] (0), after the window (-2, with the last time found), or no
 * time was found at all (-3).
 */
class TimestampSearchResult(
    @JvmField val type: Int,
    @JvmField val timestampToUpdate: Long,
    @JvmField val bytePositionToUpdate: Long,
) {
    companion object {
        @JvmField
        val NO_TIMESTAMP_IN_RANGE_RESULT = TimestampSearchResult(-3, -9223372036854775807L, -1L)
    }
}
