package cancelorder

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * What CancelReasonCollector hands each value of the view model's streams to: the dialog's
 * CancelReasonCollector2 with the same switch (0 the view state, 1 the chosen reason, else the
 * reason picker), run on the collector's continuation.
 */
internal class CancelReasonFlowHandler(
    private val kind: Int,
    private val completion: Continuation<Unit>?,
    private val fragment: CancelReasonDialogFragment
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        CancelReasonCollector2(kind, completion, fragment).invoke(value, continuation)
        Unit
    }
}
