package factory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * A screen's view model factory, as its lazy view model asks for it (kind 20: the stylist profile
 * screen's): the owner's default factory, else the screen's own.
 */
class FactoryProducer(private val kind: Int, private val fragment: Fragment, private val owner: Lazy<*>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
