/*
 * When invoked as a suspend function, picks one of four view model flows by resumeKind and
 * collects it into a JazzCashUiObserver that reads each value as that flow's type.
 */
package app.payment.jazzcash

import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.JazzCashFragment

class JazzCashCollectorLambda(
    private val fragment: JazzCashFragment,
    private val resumeKind: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Values 0, 1 and 2 each select their own flow. Any other value, not only 3, falls through
        // to the enablement flow. The tag given to each observer matches its branch, so the
        // observer casts emitted values to the right type. Each collect call suspends invoke until
        // the flow completes or the coroutine is cancelled.
        when (resumeKind) {
            0 -> {
                // String
                val payload = (fragment.O1() as JazzCashViewModel).errorTextFlow
                payload.collect(JazzCashUiObserver(fragment, 0))
            }

            1 -> {
                // Int
                val payload = (fragment.O1() as JazzCashViewModel).messageResourceFlow
                payload.collect(JazzCashUiObserver(fragment, 1))
            }

            2 -> {
                // PayJazzCashResponse
                val payload = (fragment.O1() as JazzCashViewModel).responseFlow
                payload.collect(JazzCashUiObserver(fragment, 2))
            }

            else -> {
                // List of the two entered texts
                val payload = (fragment.O1() as JazzCashViewModel).enablementFlow
                payload.collect(JazzCashUiObserver(fragment, 3))
            }
        }
    }
}
