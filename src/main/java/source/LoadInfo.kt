package source

/** What a load read: the address it read from, how many bytes and how long it took. */
data class LoadInfo(val uri: String?, val bytesLoaded: Long, val loadDurationMs: Long)
