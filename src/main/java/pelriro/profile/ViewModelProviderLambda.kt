package pelriro.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras.Empty

/**
 * Supplies the owner's view model store for even indexes up to 28,
 * and its default creation extras otherwise.
 */
class ViewModelProviderLambda(
    val ownerImpl: Lazy<*>,
    val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        val owner = this.ownerImpl.value as ViewModelStoreOwner
        // Even indexes 0 to 28 give the store; odd or out-of-range indexes give creation extras.
        if (this.index in 0..28 && this.index % 2 == 0) {
            return owner.viewModelStore
        }
        // Owners without a default factory get empty extras.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: Empty // CreationExtras.Empty
    }
}
