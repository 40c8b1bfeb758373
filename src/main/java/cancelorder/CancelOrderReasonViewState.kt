/*
 * Holds the label and button texts the cancel-order reason dialog displays.
 */
package cancelorder

data class CancelOrderReasonViewState(
    val cancelOrderReasonTitle: String,
    val reasonForCancel: String,
    val keepGoing: String,
    val pleaseCancelOrderReason: String,
    val selectReasonForCancellation: String,
    val cancel: String,
)
