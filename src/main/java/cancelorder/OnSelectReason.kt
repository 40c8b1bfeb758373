/*
 * Cancel-reason action carrying a reason's name and id, compared by value.
 */
package cancelorder

internal data class OnSelectReason(
    val reasonName: String,
    val reasonId: String
) : CancelReasonAction
