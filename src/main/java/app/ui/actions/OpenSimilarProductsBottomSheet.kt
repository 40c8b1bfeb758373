/*
 * UI event that asks to open the similar-products bottom sheet for one product card.
 */
package app.ui.actions

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class OpenSimilarProductsBottomSheet(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel
) : UiEvent
