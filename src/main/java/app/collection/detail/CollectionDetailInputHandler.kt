package app.collection.detail

import android.view.View

/**
 * param must match index: a String for 0 and 1, a Boolean for any other, or the cast throws.
 */
class CollectionDetailInputHandler(
    private val fragment: CollectionDetailFragment,
    private val index: Int
) : (Any?) -> Unit {
    
    override fun invoke(param: Any?) {
        when (index) {
            // Search text changed
            0 -> {
                fragment.viewModel.onAction(SearchFavoriteListenerAction(param as String))
            }
            
            // Search submitted from the keyboard
            1 -> {
                fragment.viewModel.onAction(SearchKeyboardImeOptionAction(param as String))
            }
            
            // Share layout is hidden while the flag is set
            else -> {
                fragment.binding.shareLayout.visibility = if (param as Boolean) View.GONE else View.VISIBLE
            }
        }
    }
}
