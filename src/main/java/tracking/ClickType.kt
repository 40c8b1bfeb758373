package tracking

/** Where a search click came from, as clicks.events.SearchTextClick records it. */
enum class ClickType {
    CATEGORY_SEARCH_FORM_TEXT,
}
