/*
 * Describes a failed search, reported both as a Firebase event with a bundle and as an Adjust
 * event with a token and parameters. The Adjust token comes from the country handler chosen by the
 * injected helper, and both outputs carry the search text.
 */
package app.analytics.events3

import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.checkout.remote.MultiDelegate
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate
import java.util.HashMap

data class SearchErrorEvent(val searchType: SearchType?, val searchCategory: SearchCategory, private val adjustHelper: MultiDelegate, val searchText: String) : FirebaseEvent, AdjustEvent2 {

    override fun eventToken(): String {
        // The token is looked up on each call, so it follows whichever country handler
        // selectCountryHandler returns at that moment.
        return adjustHelper.selectCountryHandler().searchFailToken()
    }

    /**
     * Adjust receives only the search term; type and category go to the Firebase bundle.
     */
    override fun getParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        PlatformHelperDelegate.isMobilePlatform()
        params["search_term"] = searchText
        return params
    }

    override fun eventName(): String {
        return "search_fail"
    }

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        PlatformHelperDelegate.isMobilePlatform()
        // List fields are fixed to empty strings and value to 0; method is null when searchType is
        // null.
        return BundleFactory.createBundle(
                "item_list_id" to "",
                "item_list_name" to "",
                "search_term" to searchText,
                "value" to 0,
                "method" to searchType?.method,
                "category" to searchCategory.productCategory)
    }
}
