/*
 * Suspending extensions subscribe the favourites fragment to five flows: view-model labels, state,
 * events, favourite updates and bottom-navigation states. Each value goes to a callback built
 * around the fragment, and each call suspends until its flow ends or its coroutine is cancelled.
 */
package favorites.ui

import androidx.databinding.r_2
import app.search.FlowTransform
import help.HelpEffectLambda
import kotlinx.coroutines.flow.collectLatest

suspend fun FavoritesFragment.collectLabels() {
    viewModel1.getLabels().collectLatest(action = DiffItemCallback(0, this))
}

suspend fun FavoritesFragment.collectState() {
    viewModel1.getState().collectLatest(action = DiffItemCallback(1, this))
}

suspend fun FavoritesFragment.collectEvents() {
    viewModel1.getEvents().collectLatest(action = LogUtil(this))
}

suspend fun FavoritesFragment.collectFavoriteUpdates() {
    // collectLatest cancels a callback that is still running when a newer value arrives.
    favoriteManager.favoriteUpdates.collectLatest(action = HelpEffectLambda(this, 1))
}

suspend fun FavoritesFragment.collectBottomNavigation() {
    // Plain collect runs the callback to the end for every state, in order, and never drops one.
    bottomNavigationStateManager.states.collect(FlowTransform(r_2(this, 9), 1))
}
