/*
 * Search-text click reported in two ways. Firebase gets it as search_click with fixed item-list
 * and method values, and Adjust gets it under the selected country handler's search-text token
 * with a fixed event_action of product_list.
 */
package clicks.events

import adjust.AdjustHelper
import analytics.AdjustEvent
import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate
import tracking.ClickType

data class SearchTextClick(
    val adjustHelper: AdjustHelper,
    val type: ClickType = ClickType.CATEGORY_SEARCH_FORM_TEXT
) : FirebaseEvent, AdjustEvent {
    override fun eventName(): String = "search_click"

    override fun toBundle(): Bundle {
        // The result of isMobilePlatform is not used, so the bundle is the same on every platform.
        PlatformHelperDelegate.isMobilePlatform()
        return BundleFactory.create(
            "item_list_id" to "search",
            "item_list_name" to "",
            "method" to "text"
        )
    }

    override val trackingName: String
        get() = adjustHelper.selectCountryHandler().searchTextClickToken()

    override fun getParams(): HashMap<String, String> = HashMap<String, String>().apply {
                put("event_action", "product_list")
        }

}
