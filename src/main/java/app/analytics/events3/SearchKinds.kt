package app.analytics.events3

/** How a search was made, as the search events report it (their "method"). */
enum class SearchType(val value: String) {
    MANUEL_SEARCH("manuel_search"),
    PHOTO("photo"),
    BARCODE("barcode"),
    HOME_BANNER_BARCODE("home_banner_barcode"),
    SEARCH_SEARCH_CLICK("search_search_click");

    /** The same value under the names the other search events read it by. */
    val type: String
        get() = value
    val method: String
        get() = value
}

/** What a search looked for, as the search events report it (their "category"). */
enum class SearchCategory(val value: String) {
    MANUEL_SEARCH("manuel_search"),
    WORD("word"),
    SEARCH_BY_PHOTO("search_by_photo"),
    COMPLETE_COMBINE("complete_combine");

    val type: String
        get() = value
    val productCategory: String
        get() = value
}
