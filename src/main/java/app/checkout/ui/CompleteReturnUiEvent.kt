package app.checkout.ui

/** What CompleteReturnViewModel asks the completed return screen to do, once each. */
sealed interface CompleteReturnUiEvent
