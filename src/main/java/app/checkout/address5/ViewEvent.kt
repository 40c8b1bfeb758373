package app.checkout.address5

/** One-off effects of the address list: the add or edit dialog, the delete question, messages. */
interface ViewEvent

/** Back was pressed on the address list. */
object OnBackRequested : ViewEvent
