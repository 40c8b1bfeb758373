/*
 * An action sent to the view model's onAction that carries the search text from the IME action.
 */
package favorites.ui

data class SearchKeyboardImeOptionAction(
    val searchText: String,
): FragmentTarget
