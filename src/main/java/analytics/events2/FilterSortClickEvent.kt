/*
 * Reports an open_filters Firebase event whose Bundle carries the list id, the list name and the
 * category. Only category is non-null, and equality comes from the data class.
 */
package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory

data class FilterSortClickEvent(
    val itemListId: String?,
    val itemListName: String?,
    val category: String
) : FirebaseEvent {

    override fun eventName(): String = "open_filters"

    override fun toBundle(): Bundle {
        return BundleFactory.bundleOf(
            "item_list_id" to itemListId,
            "item_list_name" to itemListName,
            "category" to category
        )
    }
}
