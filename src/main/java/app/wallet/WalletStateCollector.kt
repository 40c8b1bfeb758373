/*
 * Collects the wallet fragment's view model state flow and event flow, each through a
 * WalletFlowCollector tagged 0 or 1, suspending while collection runs.
 */
package app.wallet

import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.WalletFragment

internal class WalletStateCollector(private val fragment: WalletFragment) {
    private val viewModel: WalletViewModel get() = fragment.viewModel

    suspend fun collectFirst() {
        val state = viewModel.stateFlow
        state.collect(WalletFlowCollector(fragment, 0))
    }

    suspend fun collectSecond() {
        val events = viewModel.eventFlow
        events.collect(WalletFlowCollector(fragment, 1))
    }
}
