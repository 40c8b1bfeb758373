package flows

import app.favorite.ui.FavoriteContainerUiState
import app.favorite.ui.TabViewModel
import kotlin.coroutines.Continuation

/**
 * The step that a view model's derived state maps each value with; [kind] names the view model.
 * Kind 23: the favourites container's state, loaded through its source.
 */
class StateMapLambda(
    val target: Any,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (FavoriteContainerUiState) -> FavoriteContainerUiState {
    override suspend fun invoke(value: FavoriteContainerUiState): FavoriteContainerUiState {
        val viewModel = target as TabViewModel
        return viewModel.source.load(value)
    }
}
