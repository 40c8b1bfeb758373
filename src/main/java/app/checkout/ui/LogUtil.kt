package app.checkout.ui

/** A short message for the user, such as the return code having been copied. */
data class LogUtil(val message: String) : CompleteReturnUiEvent
