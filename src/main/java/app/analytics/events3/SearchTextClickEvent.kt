/*
 * Describes a tap on search text as a Firebase event and an Adjust event with the search-click
 * token. The type string feeds both outputs: event_action for Adjust and method in the bundle.
 */
package app.analytics.events3

import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.checkout.remote.MultiDelegate
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate
import java.util.HashMap

data class SearchTextClickEvent(val helper: MultiDelegate, val type: String) : FirebaseEvent, AdjustEvent2 {

    override fun eventToken(): String {
        return helper.selectCountryHandler().searchClickToken
    }

    override fun getParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        // Adjust gets the click type as its only parameter.
        params["event_action"] = type
        return params
    }

    override fun eventName() = "search_click"

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        // item_list_id is fixed to search and item_list_name to an empty string.
        return BundleFactory.createBundle(
                "item_list_id" to "search",
                "item_list_name" to "",
                "method" to type)
    }
}
