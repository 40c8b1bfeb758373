/*
 * Suspends while it collects one CouponsViewModel stream, chosen by kind, and hands each value to
 * a CheckoutCollector built with the same kind; collectLatest cancels a running handler when a
 * newer value arrives.
 */
package app.checkout2

import kotlinx.coroutines.flow.collectLatest

suspend fun CouponCodeCollector(
    host: CouponBottomSheetFragment,
    kind: Int
) {
    // Each kind collects one of the view model's streams.
    when (kind) {
        0 -> host.viewModel.uiStateFlow.collectLatest(CheckoutCollector(0, host, null) as suspend (Any?) -> Unit)
        1 -> host.viewModel.viewStateFlow.collectLatest(CheckoutCollector(1, host, null) as suspend (Any?) -> Unit)
        // Kinds 1 and 2 read the same viewStateFlow but give different kinds to CheckoutCollector.
        2 -> host.viewModel.viewStateFlow.collectLatest(CheckoutCollector(2, host, null) as suspend (Any?) -> Unit)
        else -> host.viewModel.events.collectLatest(CheckoutCollector(3, host, null) as suspend (Any?) -> Unit)
    }
}
