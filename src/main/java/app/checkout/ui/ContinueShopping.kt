package app.checkout.ui

/** Leaves the completed return for the shop. */
data object ContinueShopping : CompleteReturnUiEvent
