/*
 * An action sent to the view model's onAction that carries the entered search text.
 */
package favorites.ui

data class SearchFavoriteListenerAction(
    val searchText: String,
): FragmentTarget
