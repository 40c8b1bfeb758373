/*
 * A zero-argument callback owned by the favourites fragment chooses its work from a fixed type
 * code set at construction. The codes for edit navigation, the map and collection actions and the
 * auth tab call into the fragment's navigator, view model or last-seen listener. The higher codes
 * create adapters whose item callbacks are bound to the owner's methods. A single class therefore
 * covers several click handlers and adapter factories.
 */
package favorites.ui

import androidx.lifecycle.lifecycleScope
import app.holder.FavoriteSortAdapter
import app.ixtador.ScrollableProductCardAdapter
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Callback of the favorites screen that takes no argument.
 *
 * [type] 0 to 4 run screen actions and return Unit; [type] 5 builds the
 * product card adapter and any other [type] builds the sorting adapter.
 */
class FavoriteListenerCallback(
    val owner: FavoritesFragment,
    val type: Int,
) : Function0<Any?> {
    /**
     * The result is Any? so one invoke can return either Unit or an adapter. Callers that use the
     * result need to know which type they passed in.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                owner.navigator.navigateToRoute(
                    navController = owner.navigationController,
                    direction = b_2.f(ScreenDestination.EditFavorite),
                )
            }
            1 -> {
                owner.viewModel1.onAction(action = FavoritesAction.MapFragment)
            }
            2 -> {
                owner.viewModel1.onAction(action = FavoritesAction.CollectionFragment)
            }
            3 -> {
                owner.viewModel1.onAction(action = FavoritesModelAction.CommentClickHandler)
                // After the action is sent, the search bar is filled from the saved-state key
                // "searchText". An absent value becomes an empty string, so the bar is cleared.
                owner.binding.sbSearch.setText(owner.viewModel1.savedStateHandle.get<String>("searchText").orEmpty())
            }
            4 -> {
                owner.getLastSeenListener()?.onAction(action = AuthTabAction())
                // Unit is returned explicitly, so the branch yields Unit even when
                // getLastSeenListener returns null and the safe call is skipped.
                Unit
            }
            5 -> {
                // The adapter gets no handler for favourite-icon clicks, isFavoriteVisible set to
                // false and isFavorite set to null. All other card events are sent back to the
                // owner fragment.
                ScrollableProductCardAdapter(
                    stringResourceManager = owner.stringResourceManager,
                    coroutineScope = owner.lifecycleScope,
                    onProductCardCallback = owner::onProductCardCallback,
                    onAddToCardCallback = owner::onAddToCardCallback,
                    onSizeClickCallback = owner::onSizeClickCallback,
                    onDeleteClick = owner::onDeleteClick,
                    onSimilarProductClick = owner::onSimilarProductClick,
                    onFavIconClick = null,
                    onSwipeAnimationShown = owner::onSwipeAnimationShown,
                    isFavoriteVisible = false,
                    isFavorite = null,
                )
            }
            else -> {
                // Any type not matched above, including negative values and values above 5,
                // creates the sorting adapter.
                FavoriteSortAdapter(owner::onSortingItemClick)
            }
        }
    }
}
