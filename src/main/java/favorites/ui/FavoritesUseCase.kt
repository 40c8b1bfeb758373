package favorites.ui

import api.ApiResult
import api.SuccessResult
import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The favourite list's pages: the flow emits what [load], the list's service call, answers for a
 * page, search text and sort.
 */
class FavoritesUseCase(
    private val load: suspend (page: Int, searchText: String, sortItems: List<FavoriteListSortItemUiModel>) -> FavoritesPage,
) {
    fun getFavorites(page: Int, searchText: String, sortItems: List<FavoriteListSortItemUiModel>): Flow<ApiResult> =
        flow { emit(SuccessResult(load(page, searchText, sortItems))) }
}

/** One page of the favourite list: its products, whether another page follows and the list's share link. */
data class FavoritesPage(
    val products: List<FavoriteProductUiModel>,
    val hasNextPage: Boolean,
    val shareUrl: String = "",
    val encodedShareUrl: String = "",
)
