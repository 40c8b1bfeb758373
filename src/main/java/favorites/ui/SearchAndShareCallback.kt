package favorites.ui

import android.view.View

/**
 * Callback of the favorites screen that takes one argument.
 *
 * [type] 0 and 1 pass the search text to the view model; any other [type]
 * hides the share layout when the value is true and shows it otherwise.
 */
class SearchAndShareCallback(
    val owner: FavoritesFragment,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                // Types 0 and 1 need a String; any other value throws here.
                val searchText = p as String
                owner.viewModel1.onAction(SearchFavoriteListenerAction(searchText = searchText))
            }
            1 -> {
                val searchText = p as String
                owner.viewModel1.onAction(SearchKeyboardImeOptionAction(searchText = searchText))
            }
            else -> {
                val isEmptyList = p as Boolean
                // True hides the share layout and false shows it; any non-Boolean value makes the
                // cast on the line above throw ClassCastException.
                owner.binding.shareLayout.visibility = if (isEmptyList.not()) View.VISIBLE else View.GONE
            }
        }
    }
}
