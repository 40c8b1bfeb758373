package authcollectors

import app.favorite.ui.FavoriteContainerFragment
import app.favorite.ui.LoadEvent
import kotlin.coroutines.Continuation

/** Loads the favourites container again each time the login state is given ([kind] 3). */
class AuthStateCollector(
    val fragment: FavoriteContainerFragment,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loggedIn: Boolean) {
        fragment.viewModel.onEvent(LoadEvent)
    }
}
