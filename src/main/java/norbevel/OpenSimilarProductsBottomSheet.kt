/*
 * The fragment dispatches this when a card's similar-products button is tapped.
 */
package norbevel

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class OpenSimilarProductsBottomSheet(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel
): PopUpState
