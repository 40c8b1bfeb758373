/*
 * Picks one of the view model's three flows by id and forwards each value to a matching handler.
 * collectLatest cancels a handler call that is still running when a newer value arrives. collect()
 * suspends until the flow completes or the coroutine is cancelled.
 */
package orderconfirmation

import kotlinx.coroutines.flow.collectLatest

// id 0 collects the order state, id 1 the view state, any other id the events
class OrderConfirmationFlowCollector(
    private val id: Int,
    private val fragment: OrderConfirmationFragment,
) {
    suspend fun collect() {
        when (id) {
            0 -> {
                val handler = OrderConfirmationEffectHandler(0, fragment)
                fragment.viewModel.orderConfirmationState.collectLatest { handler.emit(it) }
            }
            1 -> {
                val handler = OrderConfirmationEffectHandler(1, fragment)
                fragment.viewModel.viewState.collectLatest { handler.emit(it) }
            }
            else -> {
                val handler = CheckoutEventHandler(fragment)
                fragment.viewModel.events.collectLatest { handler.emit(it) }
            }
        }
    }
}
