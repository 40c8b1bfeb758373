package app.checkout2

import kotlinx.coroutines.flow.collectLatest

/**
 * Kinds 1 and 2 both read viewStateFlow. collectLatest cancels unfinished handling when a newer
 * value arrives.
 */
suspend fun CouponCodeCollector(
    host: CouponBottomSheetFragment,
    kind: Int
) {
    // Each kind collects one of the view model's streams.
    when (kind) {
        0 -> host.getViewModel().uiStateFlow.collectLatest(CheckoutCollector(0, host))
        1 -> host.getViewModel().viewStateFlow.collectLatest(CheckoutCollector(1, host))
        2 -> host.getViewModel().viewStateFlow.collectLatest(CheckoutCollector(2, host))
        else -> host.getViewModel().events.collectLatest(CheckoutCollector(3, host))
    }
}
