package search

import app.search.dto.TrendSearch
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel

/**
 * What the search screen shows: the suggestion components for the text typed ([components]), the
 * recent searches ([recentSearches]), the info dialog's button text, the tips shown when a
 * search finds nothing ([tips], each with its bullet; the merged start,
 * app.checkout.orderlist.MultiStepSuspendLambda kind 21, sets them) and the trend searches of the
 * screen's gender ([items]) and the empty search page's recommended products ([recommendations]; a
 * list count of -1 until they are loaded).
 */
data class SearchUiState(
    val components: List<LcwComponent> = emptyList(),
    val recentSearches: List<LcwComponentItem> = emptyList(),
    val okayText: String = "",
    val tips: List<CharSequence> = emptyList(),
    val items: List<TrendSearch> = emptyList(),
    val recommendations: SliderProductsUiModel = SliderProductsUiModel(),
) {
    /** The recommendations show on the empty search page: while there are some and no suggestions. */
    val emptySearchRecommendationWidgetVisibility: Boolean
        get() = components.isEmpty() && recommendations.productList.isNotEmpty()

    /** What the widget's info button shows: the recommendations' info text, or nothing. */
    val emptySearchRecommendationWidgetInfoText: String
        get() = recommendations.recommendationInfoUiModel?.text.orEmpty()
}
