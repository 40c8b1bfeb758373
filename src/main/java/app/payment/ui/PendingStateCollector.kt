/*
 * Suspends while collecting one PaymentViewModel stream from the fragment, passing each value to a
 * PendingResultHandler.
 */
package app.payment.ui

import com.obremex.obremex_sdk.ui.result.pending.PendingFragment

class PendingStateCollector(
    private val fragment: PendingFragment,
    private val kind: Int,
) {
    // Both flows never complete, so collecting keeps this coroutine suspended
    suspend fun invoke() {
        // Kind 0 collects state with handler tag 0; any other kind collects events with tag 1.
        when (kind) {
            0 -> (fragment.O1() as PaymentViewModel).state.collect(PendingResultHandler(
                fragment,
                0
            ))
            else -> (fragment.O1() as PaymentViewModel).events.collect(PendingResultHandler(
                fragment,
                1
            ))
        }
    }
}
