package search

import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem

/**
 * What the search screen shows: the suggestion components for the text typed ([components]), the
 * recent searches ([recentSearches]) and the info dialog's button text.
 */
data class SearchUiState(
    val components: List<LcwComponent> = emptyList(),
    val recentSearches: List<LcwComponentItem> = emptyList(),
    val okayText: String = "",
)
