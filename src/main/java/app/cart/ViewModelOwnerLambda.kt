/*
 * Turns a lazily supplied owner into either its view-model store or its default creation extras,
 * chosen by the numeric kind.
 */
package app.cart

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ViewModelOwnerLambda(
    private val ownerLazy: Lazy<*>,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val owner = ownerLazy.value as ViewModelStoreOwner
        // Even kinds up to 28 supply the store, every other kind supplies the creation extras
        return when (kind) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.viewModelStore
            else -> {
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                // An owner without a default factory falls back to empty extras. For example, kind
                // 3 or kind 30 ends here.
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
