package app.phoneverification

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel3.CreationExtrasDefaults

/**
 * Resolves either the view model store or the default creation extras of [owner]:
 * the even modes from 0 to 28 give the store, every other mode the extras.
 */
class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val mode: Int,
) : () -> Any {
    /**
     * Odd modes and modes outside 0 to 28 give the extras; owners without a default factory yield
     * empty extras.
     */
    override fun invoke(): Any = when (mode) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtrasDefaults.empty
    }
}
