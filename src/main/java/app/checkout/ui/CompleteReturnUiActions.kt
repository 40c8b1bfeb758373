package app.checkout.ui

/** What the completed return screen and its rows send to CompleteReturnViewModel.handleAction. */
interface CompleteReturnUiActions
