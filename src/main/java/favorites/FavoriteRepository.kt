package favorites

import com.lcw.feature.user.domain.auth.model.initialize.FavoriteOptionListUiModel
import favoritesummary.FavoriteSummary
import kotlinx.coroutines.CoroutineDispatcher
import result.ApiResult

/**
 * The favourites repository as the merged suspend lambda calls it (kinds 11 and 12): the user's
 * favourite options and the favourites summary, each loaded on its dispatcher.
 */
interface FavoriteRepository {
    val dispatcher: CoroutineDispatcher

    suspend fun getFavoriteOptions(): ApiResult<FavoriteOptionListUiModel>

    suspend fun getFavoriteSummary(): ApiResult<FavoriteSummary>
}
