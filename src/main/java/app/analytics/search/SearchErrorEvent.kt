/*
 * Describes a failed search as an analytics event for two sinks. getParams and toBundle supply the
 * key-value payloads, and eventName supplies the name. eventToken supplies a token fetched through
 * the injected helper. Search type, category and text are fixed when the object is built, so every
 * instance carries the same search details and differs only by helper, which equals, hashCode and
 * toString all include.
 */
package app.analytics.search

import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import app.analytics.events3.SearchCategory
import app.analytics.events3.SearchType
import app.checkout.remote.MultiDelegate
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate
import android.os.Bundle

class SearchErrorEvent(val helper: MultiDelegate): FirebaseEvent, AdjustEvent2 {
    /**
     * Nullable in type though initialised to PHOTO; toBundle and hashCode both allow for null.
     */
    val searchType: SearchType? = SearchType.PHOTO

    val searchCategory: SearchCategory = SearchCategory.MANUEL_SEARCH

    val searchText: String = "photo"

    override fun eventName(): String = "search_fail"

    override fun getParams(): HashMap<String, String> =
        hashMapOf<String, String>().apply {
            PlatformHelperDelegate.isMobilePlatform()
            // Only the search term goes into this map, unlike the six-key bundle built by
            // toBundle.
            put("search_term", searchText)
        }

    override fun eventToken(): String {
        // Resolved on every call, so the token follows whatever handler the helper selects at that
        // moment.
        return helper.selectCountryHandler().searchFailToken()
    }

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        PlatformHelperDelegate.isMobilePlatform()
        // The values have mixed types, hence Any?; the array is spread into varargs below.
        val params = arrayOf<Pair<String, Any?>>(
            "item_list_id" to "",
            "item_list_name" to "",
            "search_term" to searchText,
            "value" to 0,
            "method" to searchType?.value,
            "category" to searchCategory.value,
        )
        return BundleFactory.createBundle(*params)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // With the three search fields fixed, this in practice comes down to comparing helper.
        if (other !is SearchErrorEvent) return false
        if (searchType != other.searchType) return false
        if (searchCategory != other.searchCategory) return false
        if (helper != other.helper) return false
        if (searchText != other.searchText) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold; a null searchType contributes 0, and since the other three
        // fields are constant, two events with equal helpers always hash alike.
        var result = searchType?.hashCode() ?: 0
        result = result * 31 + searchCategory.hashCode()
        result = result * 31 + helper.hashCode()
        result = result * 31 + searchText.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchError(searchType=$searchType, searchCategory=$searchCategory, helper=$helper, searchText=$searchText)"
    }
}
