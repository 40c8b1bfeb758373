/*
 * Collects one of the order list screen's flows for the fragment and hands each value to a
 * collector; the call suspends for as long as that flow is collected.
 */
package app.checkout.orderlist

import app.view2.ViewUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

// kind selects which flow of the order list screen is collected
suspend fun runOrderListCoroutine(kind: Int, fragment: OrderListFragment) {
    when (kind) {
        0 -> {
            // Search text is passed on only after 500 ms with no new change, and collectLatest
            // cancels the previous handling when newer text arrives.
            ViewUtils.textChanges(fragment.binding.etSearch).debounce(500L)
                .collectLatest(OrderStateCollector(0, fragment, null))
        }
        1 -> {
            fragment.viewModel.eventFlow.collectLatest(OrderEventCollector(fragment, null))
        }
        2 -> {
            fragment.viewModel.filterState.collectLatest(OrderStateCollector(1, fragment, null))
        }
        else -> {
            // Kind 3 and any other value not matched above collect the orders state.
            fragment.viewModel.ordersState.collectLatest(OrderStateCollector(2, fragment, null))
        }
    }
}
