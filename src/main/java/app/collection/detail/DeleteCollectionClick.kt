/*
 * Asks handleEvent to show the removal confirmation pop-up for this card and its list position.
 */
package app.collection.detail

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class DeleteCollectionClick(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel,
    val position: Int
) : ViewAction
