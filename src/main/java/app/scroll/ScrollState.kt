package app.scroll

/** A scroll position: [compute] gives its current offset (ProviderFactory kind 27 reads it so). */
class ScrollState(var offset: Float = 0f) {
    fun compute(): Float = offset
}
