package pelsabex.wishlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import result.UiEffect

/**
 * Hands each effect of [uiEffect] (a failed load's errors) to [host]'s base, which shows it, while
 * the host's view is started.
 */
class UiEffectStartedCollector(host: PelsaBexWishListFragment, uiEffect: Flow<UiEffect>) {
    init {
        val owner = host.viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEffect.collect { effect -> host.trackPaymentSource(effect) }
            }
        }
    }
}
