package searchevent

import search.SearchScreenEvent

/** A search was made for [query] with the screen's [searchParams]. */
data class SearchQueryEvent(val searchParams: String, val query: String) : SearchScreenEvent

/** The search for [query] failed. */
data class SearchErrorEvent(val searchParams: String, val query: String) : SearchScreenEvent

/** The search is over, whatever its outcome. */
object SearchFinishedEvent : SearchScreenEvent
