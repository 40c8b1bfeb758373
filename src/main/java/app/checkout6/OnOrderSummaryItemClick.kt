package app.checkout6

/** The order summary row at [position] was tapped. */
data class OnOrderSummaryItemClick(val position: Int) : UiEvent
