/*
 * Supplies either the ViewModelStore or the default CreationExtras of one lazily resolved owner,
 * chosen by kind. Reading lazy.value resolves that owner on first use.
 */
package app.masterpass.otp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelStoreLambda(
    private val lazy: Lazy<*>,
    private val kind: Int,
) : () -> Any? {
    // Even kinds yield the owner's store, all others its creation extras.
    override fun invoke(): Any = when (kind) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            (lazy.value as ViewModelStoreOwner).viewModelStore
        else -> {
            // Owners without a default factory get CreationExtras.Empty rather than failing.
            val value = lazy.value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
