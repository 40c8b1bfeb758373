/*
 * UI event that toggles a product card's favorite state at a given list position.
 */
package app.ui.actions

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class AddOrRemoveToFavorite(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel,
    val position: Int
) : UiEvent
