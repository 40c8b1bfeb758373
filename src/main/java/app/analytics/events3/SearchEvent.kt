/*
 * Describes a completed search, reported to Firebase as a bundle, to Adjust as a token with
 * parameters, and as a source event whose single parameter is the search text under the key
 * keyword. The Adjust token is read from the country handler selected by the injected helper on
 * each call.
 */
package app.analytics.events3

import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import android.os.Bundle
import app.checkout.remote.MultiDelegate
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate
import java.util.HashMap

data class SearchEvent(
    val helper: MultiDelegate,
    val itemListId: String?,
    val itemListName: String?,
    val searchText: String,
    val itemCount: Int
) : FirebaseEvent, AdjustEvent2, FirebaseEventSource {

    override fun eventToken(): String {
        // Uses the handler's general adjustToken, unlike the failure and click events, which use
        // search-specific tokens.
        return helper.selectCountryHandler().adjustToken
    }

    override fun eventName() = "searched"

    override fun sourceParams(): Map<String, Any?> {
        return mapOf("keyword" to searchText)
    }

    /**
     * Adjust receives only the search term, without list ids or the item count.
     */
    override fun getParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        PlatformHelperDelegate.isMobilePlatform()
        params["search_term"] = searchText
        return params
    }

    override fun sourceName(): String {
        PlatformHelperDelegate.isMobilePlatform()
        return "search"
    }

    /**
     * value carries itemCount; itemListId and itemListName pass through as given, null included.
     */
    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.createBundle(
                "item_list_id" to itemListId,
                "item_list_name" to itemListName,
                "search_term" to searchText,
                "value" to itemCount)
    }
}
