package app.favorite.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the favourites container's state into its view model ([kind] 0, the only one). */
class LoadFavoritesLambda(
    val viewModel: TabViewModel,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.uiStateFlow
        flow.value = viewModel.source.load(flow.value)
    }
}
