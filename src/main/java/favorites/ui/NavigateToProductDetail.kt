package favorites.ui

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * Opens detail for one favorite card; equality follows the card model.
 */
internal data class NavigateToProductDetail(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel,
) : FragmentTarget
