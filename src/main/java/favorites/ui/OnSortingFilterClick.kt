/*
 * Carries the favorites sort option whose filter was clicked.
 */
package favorites.ui

import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel

internal data class OnSortingFilterClick(
    val favoriteListSortItemUiModel: FavoriteListSortItemUiModel,
) : FragmentTarget
