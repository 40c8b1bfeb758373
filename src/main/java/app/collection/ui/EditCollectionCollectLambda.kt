/*
 * Collects one of the edit-collection view model's flows for the given fragment, chosen by an
 * integer kind: 0 for UI state, 1 for toolbar state, anything else for events. collectLatest
 * cancels handling of a value when a newer one arrives.
 */
package app.collection.ui

import kotlinx.coroutines.flow.collectLatest

suspend fun collectEditCollection(
    kind: Int,
    owner: EditCollectionFragment,
) {
    when (kind) {
        0 -> owner.viewModel.uiStateFlow.collectLatest(CollectionStateBinder(owner, 0)::bindUiState)
        1 -> owner.viewModel.toolbarStateFlow.collectLatest(CollectionStateBinder(owner, 1)::bindViewState)
        else -> owner.viewModel.events.collectLatest { NavigationEffectCoroutine(owner, null).invoke(it, null) }
    }
}

/** Collects one of the screen's flows ([collector] as collectEditCollection's kind) while started. */
class EditCollectionCollectLambda(val collector: Int, val owner: EditCollectionFragment) {
    suspend fun collect(scope: kotlinx.coroutines.CoroutineScope) = collectEditCollection(collector, owner)
}
