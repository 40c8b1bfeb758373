package commentfilter

/** Which filter of a product's comments a filter key names: the star rating, the size, or another one. */
enum class CommentFilterKind(val key: String) {
    STAR_SCORE("starScore"),
    SIZE("size"),
    OTHER("");

    companion object {
        fun fromKey(filterKey: String): CommentFilterKind = entries.firstOrNull { it.key == filterKey && it != OTHER } ?: OTHER
    }
}
