package app.checkout.ui

/** Back was pressed on the completed return. */
data object ActionCallback : CompleteReturnUiActions
