package app.favorite.ui

import kotlin.coroutines.Continuation

/** Handles the favourites container's events on its fragment. */
class EventCollector(
    val fragment: FavoriteContainerFragment,
    val completion: Continuation<Any?>?,
) : suspend (UiEvent) -> Unit {
    override suspend fun invoke(event: UiEvent) {
        NavigateToStylistProfile(fragment).navigate(event)
    }
}
