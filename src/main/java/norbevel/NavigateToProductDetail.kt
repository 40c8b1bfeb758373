/*
 * PopUpState event that carries one scrollable product card model.
 */
package norbevel

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class NavigateToProductDetail(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel
) : PopUpState
