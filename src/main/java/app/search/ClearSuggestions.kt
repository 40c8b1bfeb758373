package app.search

import search.SearchEvent

/** Asks the search screen to clear its suggestions (the typed text became too short for them). */
object ClearSuggestions : SearchEvent
