package favorites.ui

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * Opens detail for one favorite card; equality follows the card model.
 */
internal data class NavigateToProductDetail(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel,
) : FragmentTarget {
    /** The card of product [productId] in option [optionId], as the view model opens it by ids. */
    constructor(productId: Long, optionId: Long) :
        this(ScrollableProductCardUiModel(modelId = productId, optionId = optionId))
}
