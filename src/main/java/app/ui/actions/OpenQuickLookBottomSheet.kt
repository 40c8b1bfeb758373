/*
 * UI event that asks to open a quick-look bottom sheet for one product card.
 */
package app.ui.actions

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class OpenQuickLookBottomSheet(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel
) : UiEvent
