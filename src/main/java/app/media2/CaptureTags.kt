package app.media2

/** The tags a capture carries, by key. */
class CaptureTags(val tags: Map<String, Any?>) {
    companion object {
        @JvmField
        val EMPTY = CaptureTags(emptyMap())
    }
}
