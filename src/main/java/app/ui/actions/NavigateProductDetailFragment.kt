/*
 * UI event that asks to open the detail screen for one product card.
 */
package app.ui.actions

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class NavigateProductDetailFragment(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel
) : UiEvent
