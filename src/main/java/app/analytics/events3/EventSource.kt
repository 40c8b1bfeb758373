package app.analytics.events3

/** Where a search started from, as the search events name it. */
enum class EventSource {
    RECENTLY_SEARCH,
}
