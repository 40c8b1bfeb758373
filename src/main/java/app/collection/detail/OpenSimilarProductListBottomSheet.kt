/*
 * Similar products for the bottom sheet; handleEvent copies the use case's list into this
 * ArrayList before sending it.
 */
package app.collection.detail

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class OpenSimilarProductListBottomSheet(@JvmField val productList:ArrayList<ScrollableProductCardUiModel>) : NavigationEvent
