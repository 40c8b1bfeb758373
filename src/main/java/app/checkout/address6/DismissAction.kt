package app.checkout.address6

/** The sheet is going away for [dismissReason]; onDismiss reads it to decide on its result. */
data class DismissAction(val dismissReason: DismissReason) : ViewAction
