/*
 * Describes a failed search for two trackers: as a Firebase event named search_fail whose bundle
 * holds the search term, method and category, and as an Adjust event whose token comes from the
 * delegate's country handler.
 */
package app.analytics2

import android.os.Bundle
import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import app.analytics.events3.SearchCategory
import app.analytics.events3.SearchType
import app.checkout.remote.MultiDelegate
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

data class SearchError(
    private val searchType: SearchType = SearchType.BARCODE,
    private val adjustHelper: MultiDelegate,
    private val searchCategory: SearchCategory = SearchCategory.MANUEL_SEARCH,
    private val searchText: String,
) : FirebaseEvent, AdjustEvent2 {

    override fun eventName(): String {
        return "search_fail"
    }

    override fun toBundle(): Bundle? {
        PlatformHelperDelegate.isMobilePlatform()
        PlatformHelperDelegate.isMobilePlatform()
        val searchMethod = searchType.type

        // Method and category are each enum's type string, while the list id and name are sent
        // blank and value is always zero.
        return BundleFactory.bundleOf(
            Pair("item_list_id", ""),
            Pair("item_list_name", ""),
            Pair("search_term", searchText),
            Pair("value", 0),
            Pair("method", searchMethod),
            Pair("category", searchCategory.type),
        )
    }

    override fun eventToken(): String = adjustHelper.selectCountryHandler().searchFailToken()
}
