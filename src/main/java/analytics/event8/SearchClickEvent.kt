/*
 * Builds the search_click analytics event for both Firebase and Adjust. The Adjust token is picked
 * from the per-country handler of the injected MultiDelegate, toBundle returns the same three
 * fixed entries every time, and getParams supplies a one-entry event_action map. Equality and
 * hashing cover only the helper and the constant search type.
 */
package analytics.event8

import analytics.event4.AdjustEvent2
import analytics.event4.AnalyticsEvent
import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.checkout.remote.MultiDelegate
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate
import app.analytics.events3.SearchType

class SearchClickEvent(
    val adjustHelper: MultiDelegate
) : AnalyticsEvent, FirebaseEvent, AdjustEvent2 {
    private val type = SearchType.HOME_BANNER_BARCODE
    /**
     * The token is looked up on each call, so it follows whatever handler selectCountryHandler
     * returns at that moment.
     */
    override fun eventToken(): String = adjustHelper.selectCountryHandler().searchClickToken
    override fun eventName(): String = "search_click"
    override fun getParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put("event_action", "home")
        return map
    }
    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.bundleOf(
            "item_list_id" to "search",
            "item_list_name" to "",
            "method" to "barcode"
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchClickEvent) return false
        return adjustHelper == other.adjustHelper && type == other.type
    }

    override fun hashCode(): Int = adjustHelper.hashCode() * 31 + type.hashCode()

    override fun toString(): String = "SearchClickEvent(adjustHelper=$adjustHelper, type=$type)"
}
