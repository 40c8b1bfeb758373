/*
 * Reports a text search click as the Firebase event search_click with a Bundle of fixed values,
 * and as a token event whose token comes from the country handler the MultiDelegate selects on
 * each call. The helper is the event's only state, so the data class's equality rests on it alone.
 * hashCode and toString add the fixed SearchType tag, and hashCode stays consistent with equals
 * because that tag never varies.
 */
package analytics.events2

import android.os.Bundle
import app.checkout.remote.MultiDelegate
import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate
import app.analytics.events3.SearchType

data class SearchTextClick(
    private val helper: MultiDelegate
) : FirebaseEvent, AdjustEvent2 {

    override fun eventName(): String = "search_click"
    override fun eventToken(): String = helper.selectCountryHandler().searchTextClickToken()

    override fun getParams(): HashMap<String, String> = hashMapOf(
        "event_action" to "product_list",
    )

    override fun toBundle(): Bundle {
        return BundleFactory.bundleOf(
            (if (PlatformHelperDelegate.isMobilePlatform()) "item_list_id" else "item_list_id") to "search",
            "item_list_name" to "",
            "method" to "text"
        )
    }

    // The event type is always SEARCH_SEARCH_CLICK.
    override fun hashCode(): Int = helper.hashCode() * 31 + SearchType.SEARCH_SEARCH_CLICK.hashCode()

    override fun toString(): String = "SearchTextClick(helper=$helper, type=${SearchType.SEARCH_SEARCH_CLICK})"
}
