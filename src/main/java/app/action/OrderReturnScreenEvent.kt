package app.action

/** A one-time event that the order return view model sends to its screen. */
interface OrderReturnScreenEvent {
    companion object {
        /** Shows [message] to the user: the screen's slide-down message (ShowSlideDown). */
        fun ShowMessage(message: String): OrderReturnScreenEvent = ShowSlideDown(message)
    }
}
