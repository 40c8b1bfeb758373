package app.checkout.ui

/** A store address row was tapped: its [title] and description. */
data class OnAddressClicked(val title: String, val loDescription: String) : CompleteReturnUiActions
