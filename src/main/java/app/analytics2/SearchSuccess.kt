/*
 * Describes a successful search for Firebase as search_success with method, text, category and
 * item count, and for Adjust under the country handler's search-success token.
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

data class SearchSuccess(
    val searchText: String,
    private val searchType: SearchType = SearchType.BARCODE,
    private val itemCount: Int = 1,
    private val searchCategory: SearchCategory = SearchCategory.MANUEL_SEARCH,
    private val adjustHelper: MultiDelegate,
) : FirebaseEvent, AdjustEvent2 {

    override fun eventName(): String {
        return "search_success"
    }

    override fun toBundle(): Bundle? {
        PlatformHelperDelegate.isMobilePlatform()
        val searchMethod = searchType.type

        // Unlike SearchError, the text goes under action, and itemCount is sent twice: as a number
        // under value and as text under label, so a count of 3 gives 3 and "3".
        return BundleFactory.bundleOf(
            "method" to searchMethod,
            "action" to searchText,
            "category" to searchCategory.type,
            "value" to itemCount,
            "label" to itemCount.toString(),
        )
    }

    override fun eventToken(): String = adjustHelper.selectCountryHandler().searchSuccessToken()
}
