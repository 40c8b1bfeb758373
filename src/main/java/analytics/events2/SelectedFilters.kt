/*
 * Turns selected filters into a source event whose name defaults to selected_filters. The
 * secondary constructor takes an already joined filtersText along with an empty list, and
 * sourceParams then sends that text unchanged.
 */
package analytics.events2

import analytics.event4.FirebaseEventSource
import com.lcw.feature.product.domain.model.product.FilterUiModel

data class SelectedFiltersEvent(
    val filters: ArrayList<FilterUiModel>,
    val eventName: String = "selected_filters",
    val filtersText: String? = null,
) : FirebaseEventSource {
    /** The event [eventName] with the filters already joined into [filtersText]. */
    constructor(eventName: String, filtersText: String) : this(arrayListOf(), eventName, filtersText)

    override fun sourceName(): String = eventName

    override fun sourceParams(): Map<String, Any?> {
        if (filtersText != null) return mapOf("filter" to filtersText)
        // Otherwise each filter becomes "title:child1,child2", and the strings are sent as an
        // array.
        return mapOf("filter" to filters.map {
            buildString {
                append("${it.title}:")
                it.filterItemList.forEach { child -> append("${child.title},") }
                if (it.filterItemList.isNotEmpty()) {
                    // Drops the trailing comma, so "Size:S,M," becomes "Size:S,M". A filter with
                    // no children skips this step and stays "Size:".
                    deleteCharAt(lastIndex)
                }
            }
        }.toTypedArray())
    }
}
