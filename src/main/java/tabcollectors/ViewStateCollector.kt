package tabcollectors

import app.favorite.ui.FavoriteContainerFragment
import app.favorite.ui.FavoriteContainerViewState
import kotlin.coroutines.Continuation

/** Shows the favourites container's tab texts ([kind] 2). */
class ViewStateCollector(
    val fragment: FavoriteContainerFragment,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (FavoriteContainerViewState) -> Unit {
    override suspend fun invoke(state: FavoriteContainerViewState) {
        fragment.binding.tvFavoriteTabItem.text = state.favoriteTab
        fragment.binding.tvCollectionTabItem.text = state.collectionTab
    }
}
