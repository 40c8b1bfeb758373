package summarycache

/** Keeps the items of the last favourites summary that loaded. */
class FavoriteSummaryCache {
    var items: List<Any?> = emptyList()
        private set

    fun save(items: List<Any?>) {
        this.items = items
    }
}
