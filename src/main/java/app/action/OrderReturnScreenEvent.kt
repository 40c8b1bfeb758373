package app.action

/** A one-time event that the order return view model sends to its screen. */
interface OrderReturnScreenEvent {
    /** Shows [message] to the user. */
    data class ShowMessage(val message: String) : OrderReturnScreenEvent
}
