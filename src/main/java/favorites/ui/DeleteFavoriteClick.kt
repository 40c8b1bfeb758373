/*
 * Item action that onDeleteClick sends with the card and its list position.
 */
package favorites.ui

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class DeleteFavoriteClick(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel,
    val position: Int
) : FavoriteItemAction
