package app.analytics2

import analytics.event4.AdjustEvent2
import app.checkout.remote.MultiDelegate

data class SearchNoResult(private val adjustHelper: MultiDelegate, val searchTerm: String) : AdjustEvent2 {

    /**
     * Uses the same search-fail token as SearchError, but only sends the term.
     */
    override val token: String get() = adjustHelper.selectCountryHandler().searchFailToken()
    override val params: HashMap<String, String>
        get() {
            return hashMapOf(
                "search_term" to searchTerm,
            )
        }
}
