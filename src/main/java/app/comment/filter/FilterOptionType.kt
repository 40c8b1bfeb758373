package app.comment.filter

/**
 * The kinds of the comment filter's option groups, by the group id ([key]) that the filter's
 * options carry: the star score (its rows show stars, no text), the size and the supplier.
 */
enum class FilterOptionType(val key: String) {
    STAR_SCORE("starScore"),
    SIZE("size"),
    SUPPLIER("supplier"),
}
