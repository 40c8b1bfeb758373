/*
 * Intent carrying a return reason's name and id, which the view model applies to the selected
 * item.
 */
package app.action

data class OnSelectReason(
    val reasonName: String,
    val reasonId: String
) : OrderReturnIntent
