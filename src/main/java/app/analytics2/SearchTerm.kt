/*
 * Sends the entered search term to Adjust as its only parameter, under the search-term token of
 * the delegate's selected country handler.
 */
package app.analytics2

import analytics.event4.AdjustEvent2
import app.checkout.remote.MultiDelegate

data class SearchTerm(val adjustHelper: MultiDelegate, val searchTerm: String) : AdjustEvent2 {

    override fun eventToken(): String = adjustHelper.selectCountryHandler().searchTermToken()
    override fun getParams(): HashMap<String, String> {
            return hashMapOf(
                "search_term" to searchTerm,
            )
    }
}
