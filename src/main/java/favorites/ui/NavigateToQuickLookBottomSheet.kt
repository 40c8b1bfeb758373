/*
 * Carries the product card to show in the quick look bottom sheet.
 */
package favorites.ui

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

internal data class NavigateToQuickLookBottomSheet(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel,
) : FragmentTarget
