package app.analytics2

import analytics.event4.AdjustEvent2
import app.checkout.remote.MultiDelegate

data class SearchTerm(val adjustHelper: MultiDelegate, val searchTerm: String) : AdjustEvent2 {

    /**
     * The token comes from the country handler selected at each read.
     */
    override val token: String get() = adjustHelper.selectCountryHandler().searchTermToken()
    override val params: HashMap<String, String>
        get() {
            return hashMapOf(
                "search_term" to searchTerm,
            )
        }
}
