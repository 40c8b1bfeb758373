/*
 * Supplies the ViewModel factory for the order detail fragment as a function that is called when
 * the factory is needed. Both switch branches resolve the factory the same way, so the switch
 * value does not change the result.
 */
package orderdetail.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    val fragment: OrderDetailFragment,
    val ownerProducer: Lazy<ViewModelStoreOwner>,
    val `switch`: Int,
) : () -> ViewModelProvider.Factory {
    // Uses the owner's default factory, falling back to the fragment's one.
    override fun invoke(): ViewModelProvider.Factory {
        // Each branch reads ownerProducer.value, so the owner is resolved on the first call, not
        // when this object is built.
        when (`switch`) {
            0 ->
                {
                    // An owner without HasDefaultViewModelProviderFactory fails the safe cast and
                    // gives null, which leads to the fragment's factory.
                    var it = (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    if (it == null) {
                        it = fragment.defaultViewModelProviderFactory
                        return it
                    }
                    return it
                }
            else ->
                {
                    var it = (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    if (it == null) {
                        it = fragment.defaultViewModelProviderFactory
                        return it
                    }
                    return it
                }
        }
    }
}
