/*
 * Snapshot of everything the search screen shows: component lists, suggestions, products, the
 * no-result and recommendation widget data, and the texts for each label.
 */
package search

import app.parcel.ProductsUiModel
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import java.util.ArrayList

/**
 * As a data class, equality compares every field, so a change in any text or list gives an unequal
 * State. Because components is an ArrayList, its contents can still change without a copy being
 * made.
 */
data class State(
    val components: ArrayList<LcwComponent>,
    val suggestions: LcwComponent,
    val productsUiModel: ProductsUiModel,
    val noProducts: Boolean,
    val emptySearchRecommendationWidgetVisibility: Boolean,
    val emptySearchRecommendationWidgetInfoText: String,
    val emptySearchRecommendationWidget: ZentaRoUiModel,
    val searchTipTexts: List<String>,
    val searchTextHint: String,
    val searchTipsTitle: String,
    val noResultText: String,
    val goHomeText: String,
    val okayText: String,
    val characterWarnText: String,
    val addToCartText: String,
    val colorOptionText: String,
    val productFormatText: String,
    val favoriteSelectedContentDescription: String,
    val favoriteNotSelectedContentDescription: String,
    val quickLookText: String,
    val noResultHeadingText: String,
)
