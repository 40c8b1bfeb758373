/*
 * Reports a search with no results to Adjust, reusing the search-fail token and sending only the
 * search term as a parameter.
 */
package app.analytics2

import analytics.event4.AdjustEvent2
import app.checkout.remote.MultiDelegate

data class SearchNoResult(private val adjustHelper: MultiDelegate, val searchTerm: String) : AdjustEvent2 {

    override fun eventToken(): String = adjustHelper.selectCountryHandler().searchFailToken()
    override fun getParams(): HashMap<String, String> {
            return hashMapOf(
                "search_term" to searchTerm,
            )
    }
}
