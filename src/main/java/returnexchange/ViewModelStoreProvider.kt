/*
 * Supplies either the view-model store or the creation extras of a lazily resolved
 * ViewModelStoreOwner, chosen by kind. The owner is resolved on each call, not at construction.
 */
package returnexchange

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>, val kind: Int) : () -> Any {

    // Even kinds supply the owner's store, odd kinds its default creation extras.
    override fun invoke(): Any {
        return when (kind) {
            // Only even kinds from 0 to 28 select the store. Any other value, such as 30 or -2,
            // falls through to creation extras.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
            else -> creationExtras()
        }
    }

    private fun creationExtras(): Any {
        val value = owner.value
        // An owner without a default factory yields CreationExtras.Empty.
        val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
        return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
