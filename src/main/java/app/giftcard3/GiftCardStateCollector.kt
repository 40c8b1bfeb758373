package app.giftcard3

import androidx.databinding.r_2
import app.cart.StateMachineCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model streams of [GiftCardTransactionFragment].
 * [caseIndex] selects which stream to collect:
 * <ul>
 *   <li>0 — combined state flow, restarting the handler on each new value</li>
 *   <li>1 — effects flow</li>
 * </ul>
 */
internal class GiftCardStateCollector(
    private val caseIndex: Int,
    private val screen: GiftCardTransactionFragment,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // collectLatest cancels the handler for an older state as soon as a newer one arrives,
            // so only the most recent state finishes rendering.
            0 -> screen.viewModel.combinedState.collectLatest(StateMachineCoroutine(screen, null, 3))
            else -> {
                // Plain collect handles each effect in arrival order and never skips one, unlike
                // the state stream.
                screen.viewModel.effects.collect(r_2(screen, 11))
            }
        }
    }
}
