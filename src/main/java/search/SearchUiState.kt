package search

import app.search.dto.TrendSearch
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem

/**
 * What the search screen shows: the suggestion components for the text typed ([components]), the
 * recent searches ([recentSearches]), the info dialog's button text, the tips shown when a
 * search finds nothing ([tips], each with its bullet; the merged start,
 * app.checkout.orderlist.MultiStepSuspendLambda kind 21, sets them) and the trend searches of the
 * screen's gender ([items]).
 */
data class SearchUiState(
    val components: List<LcwComponent> = emptyList(),
    val recentSearches: List<LcwComponentItem> = emptyList(),
    val okayText: String = "",
    val tips: List<CharSequence> = emptyList(),
    val items: List<TrendSearch> = emptyList(),
)
