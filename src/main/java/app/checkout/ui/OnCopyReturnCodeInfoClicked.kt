package app.checkout.ui

/** The return code was copied. */
data object OnCopyReturnCodeInfoClicked : CompleteReturnUiActions
