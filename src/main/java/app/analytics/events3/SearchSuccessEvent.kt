/*
 * Describes a successful search as a Firebase event whose bundle carries the list ids, search
 * method, text, category and result count.
 */
package app.analytics.events3

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.checkout.remote.MultiDelegate
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

data class SearchSuccessEvent(
    val itemListId: String?,
    val itemListName: String?,
    val searchText: String?,
    val searchType: SearchType?,
    val itemCount: Int,
    val searchCategory: SearchCategory,
    val adjustHelper: MultiDelegate
) : FirebaseEvent {
    override fun eventName() = "search_success"

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        PlatformHelperDelegate.isMobilePlatform()
        PlatformHelperDelegate.isMobilePlatform()
        // method is null when searchType is null, and searchText may itself be null; value is the
        // item count.
        return BundleFactory.createBundle(
            "item_list_id" to itemListId,
            "item_list_name" to itemListName,
            "method" to searchType?.method,
            "search_term" to searchText,
            "category" to searchCategory.productCategory,
            "value" to itemCount)
    }
}
