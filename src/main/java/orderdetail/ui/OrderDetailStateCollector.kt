/*
 * Collects one of the fragment's flows, chosen by kind: 0 is the view model state, 1 its events, 2
 * the card view model's export events, and anything else its effects. For 1 and 2, a newer value
 * cancels unfinished handling of the previous one.
 */
package orderdetail.ui

import androidx.databinding.r_2
import kotlinx.coroutines.flow.collectLatest

class OrderDetailStateCollector(
    val kind: Int,
    val fragment: OrderDetailFragment,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.state.collect(r_2(fragment, 25))
            1 -> fragment.viewModel.events.collectLatest(InvoiceResultSuspend(0, null, fragment))
            2 -> {
                fragment.cardViewModel.exportEvents.collectLatest(
                    InvoiceResultSuspend(
                        1,
                        null,
                        fragment
                    )
                )
            }
            else -> fragment.viewModel.effects.collect(OrderEffectHandler(fragment))
        }
    }
}
