package app.checkout.ui

/** Shows the tapped store address: its [title] and [description]. */
data class CheckoutArgs(val title: String, val description: String) : CompleteReturnUiEvent
