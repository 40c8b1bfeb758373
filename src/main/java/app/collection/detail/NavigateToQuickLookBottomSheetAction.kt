/*
 * Requests the quick-look bottom sheet for one product card; toString omits the Action suffix.
 */
package app.collection.detail

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class NavigateToQuickLookBottomSheetAction(val scrollableProductCardUiModel:ScrollableProductCardUiModel ): ViewAction {
    override fun toString(): String =
        "NavigateToQuickLookBottomSheet(scrollableProductCardUiModel=$scrollableProductCardUiModel)"
}
