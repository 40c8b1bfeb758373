/*
 * Picks a suspend action by caseIndex: 0 finishes the payment flow on target, 1 passes target to
 * w5.x_2.c, and any other index calls d on receiver.
 */
package app.checkout.event

class SuspendErrorHandler(
    private val target: Any?,
    private val caseIndex: Int
) {
    suspend fun invoke(receiver: Any?, argument: Any?): Any? =
        when (caseIndex) {
            0 -> {
                (target as PaymentUiState).onFlowFinished()
                Unit
            }
            1 -> {
                w5.x_2.c(target as w5.x_2)
                Unit
            }
            else -> (receiver as w5.s0_2).d()
        }
}
