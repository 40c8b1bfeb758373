/*
 * Collects one of the tab view model's state flows, chosen by switchId: 0 the loading state, 1 the
 * screen state, any other the combined state.
 */
package app.giftcard3

import kotlinx.coroutines.flow.collectLatest

internal class GiftCardTabCollector(
        private val switchId: Int,
        private val owner: GiftCardTabFragment) {
    suspend operator fun invoke() {
        when (switchId) {
            0 -> owner.viewModel().loadingState.collectLatest(owner.collectPrimary())
            1 -> owner.viewModel().screenState.collectLatest(owner.collectSecondary())
            else -> owner.viewModel().combinedState.collect(androidx.databinding.r_2(owner, 10))
        }
    }
}
