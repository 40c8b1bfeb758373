package app.collection.ui

import kotlinx.coroutines.flow.collectLatest

suspend fun collectEditCollection(
    kind: Int,
    owner: EditCollectionFragment,
) {
    // collectLatest cancels a still-running handler when a newer value arrives. Kinds above 1
    // collect events.
    when (kind) {
        0 -> owner.getViewModel().uiStateFlow.collectLatest(CollectionStateBinder(0, owner))
        1 -> owner.getViewModel().toolbarStateFlow.collectLatest(CollectionStateBinder(1, owner))
        else -> owner.getViewModel().events.collectLatest(NavigationEffectCoroutine(owner))
    }
}
