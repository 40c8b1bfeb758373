/*
 * Supplies a ViewModel factory on demand. It resolves the lazy owner and uses that owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory. Otherwise it falls back to
 * the fragment's own default factory. Both branches are identical, so kind never changes the
 * result.
 */
package contactform

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProvider(private val fragment: ContactFormFragment,private val ownerLazy: Lazy<ViewModelStoreOwner>,private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        when (kind) {
            0 -> return ownerLazy.value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: fragment.defaultViewModelProviderFactory
            else -> return ownerLazy.value.let {
                (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: fragment.defaultViewModelProviderFactory
        }
    }
}
