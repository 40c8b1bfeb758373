/*
 * Returns, on each call, either the ViewModelStore or the CreationExtras of a lazily resolved
 * ViewModelStoreOwner, chosen by a fixed index; the result is typed Any, so callers must cast it.
 */
package app.collection.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelStoreSupplier(
    private val lazyViewModel: Lazy<ViewModelStoreOwner>,
    private val switchIndex: Int,
) : () -> Any {
    // Even indexes up to 28 supply the owner's ViewModelStore, all others its default CreationExtras.
    override fun invoke(): Any {
        val viewModelStoreOwner = lazyViewModel.value
        // For example, index 4 returns the store, while 5 or 30 return creation extras.
        return if (switchIndex in 0..28 && switchIndex % 2 == 0) {
            viewModelStoreOwner.viewModelStore
        } else {
            when (viewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        }
    }
}
