/*
 * Pop-up state carrying the product card to show in quick look.
 */
package norbevel

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class NavigateToQuickLook(val scrollableProductCardUiModel: ScrollableProductCardUiModel) : PopUpState
