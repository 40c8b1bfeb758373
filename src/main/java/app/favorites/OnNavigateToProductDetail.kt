package app.favorites

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/** The quick look's "go to product" on the favourites screen: open the detail of [product]. */
data class OnNavigateToProductDetail(val product: ScrollableProductCardUiModel)
