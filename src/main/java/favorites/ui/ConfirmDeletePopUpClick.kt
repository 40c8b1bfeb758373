/*
 * Item action carrying the card whose favourite the delete popup's confirm removes.
 */
package favorites.ui

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class ConfirmDeletePopUpClick(val scrollableProductCardUiModel: ScrollableProductCardUiModel) : FavoriteItemAction
