/*
 * Action for a collection picked in the sheet; an empty name opens creation.
 */
package editfavorite

import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel

data class SimplifiedCollectionSelected(val simplifiedCollectionItem: SimplifiedCollectionUiModel) :
    FavoriteEditAction
