/*
 * Action for a tapped favourite; toggles that item's selection by ids.
 */
package editfavorite

import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel

data class OnItemClick(val item: EditFavoriteItemUiModel) : FavoriteEditAction
