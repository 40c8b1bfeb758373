/*
 * Opens product detail for this card: handleEvent logs the select-item event, then sends the
 * card's product and option ids.
 */
package app.collection.detail

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class NavigateToProductDetailFragment(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel
) : ViewAction
