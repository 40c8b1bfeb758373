package favoritecollectors

import app.favorite.ui.FavoriteContainerFragment
import app.favorite.ui.RefreshEvent
import kotlin.coroutines.Continuation

/** Reloads the favourites container when the favourites changed elsewhere ([kind] 22). */
class FavoriteStateCollector(
    val fragment: FavoriteContainerFragment,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(changed: Boolean) {
        if (changed) fragment.viewModel.onEvent(RefreshEvent)
    }
}
