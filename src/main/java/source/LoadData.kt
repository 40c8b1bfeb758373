package source

/** What a load was for: the kind of data and track, and the media time span it covers. */
data class LoadData(val dataType: Int, val trackType: Int, val mediaStartTimeMs: Long, val mediaEndTimeMs: Long)
