package norbevel

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * Event opening the similar-products sheet with [productList], the products similar to a card.
 */
data class ShowSimilarProductsBottomSheet(@JvmField val productList: ArrayList<ScrollableProductCardUiModel>) : ProductDetailEvent
