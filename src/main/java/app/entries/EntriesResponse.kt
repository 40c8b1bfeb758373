package app.entries

/** The catalogue's entries answer. */
data class EntriesResponse(val entries: List<Any?> = emptyList())
