package analytics.events2

import analytics.event4.FirebaseEventSource
import com.lcw.feature.product.domain.model.product.FilterUiModel

data class SelectedFiltersEvent(val filters: ArrayList<FilterUiModel>) :
    FirebaseEventSource {
    override fun sourceName(): String = "selected_filters"

    override fun sourceParams(): Map<String, Any?> {
        // Each filter becomes one string, for example "Color:Red,Blue"; a filter with no items
        // gives "Color:".
        return mapOf("filter" to filters.map {
            buildString {
                append("${it.title}:")
                it.filterItemList.forEach { child -> append("${child.title},") }
                // Drops the trailing comma; guarded because with no items the last character is
                // the colon.
                if (it.filterItemList.isNotEmpty()) {
                    deleteCharAt(lastIndex)
                }
            }
        }.toTypedArray())
    }
}
