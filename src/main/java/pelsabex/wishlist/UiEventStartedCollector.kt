package pelsabex.wishlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Turns each event of [uiEvent] into what [host] shows or where it goes (WishListEffectCollector),
 * while the host's view is started.
 */
class UiEventStartedCollector(host: PelsaBexWishListFragment, uiEvent: Flow<UiEvent>) {
    init {
        val owner = host.viewLifecycleOwner
        val effects = WishListEffectCollector(host)
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect { event -> effects.collect(event) }
            }
        }
    }
}
