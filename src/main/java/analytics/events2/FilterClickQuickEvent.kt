/*
 * Reports a quick-filter click as the Firebase event quick_filter_click and packs its five
 * nullable fields into a Bundle through BundleFactory.bundleOf. It is a plain class rather than a
 * data class, so value equality is written by hand. equals and hashCode use the same five fields,
 * so equal events always get equal hashes in sets and maps. toString lists the fields for logs.
 */
package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

class FilterClickQuickEvent(
    val itemCount: Int?,
    val label: String?,
    val itemListId: String?,
    val itemListName: String?,
    val categoryTitle: String?,
) : FirebaseEvent {

    override fun eventName(): String = "quick_filter_click"

    override fun toBundle(): Bundle {
        // itemCount goes under "value", and null fields are handed to bundleOf as they are.
        return BundleFactory.bundleOf(
            "label" to label,
            (if (PlatformHelperDelegate.isMobilePlatform()) "value" else "value") to itemCount,
            "item_list_id" to itemListId,
            "item_list_name" to itemListName,
            "category" to categoryTitle
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterClickQuickEvent) return false
        return label == other.label &&
            itemCount == other.itemCount &&
            itemListId == other.itemListId &&
            itemListName == other.itemListName &&
            categoryTitle == other.categoryTitle
    }

    override fun hashCode(): Int {
        // Starts from label's hash and folds in the other fields with factor 31, in the same order
        // as equals. A null field adds 0, so an event with every field null hashes to 0.
        var result = label?.hashCode() ?: 0
        result = result * 31 + (itemCount?.hashCode() ?: 0)
        result = result * 31 + (itemListId?.hashCode() ?: 0)
        result = result * 31 + (itemListName?.hashCode() ?: 0)
        result = result * 31 + (categoryTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FilterClickQuickEvent(label=$label, itemCount=$itemCount, itemListId=$itemListId, " +
            "itemListName=$itemListName, categoryTitle=$categoryTitle)"
}
