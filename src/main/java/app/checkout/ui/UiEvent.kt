package app.checkout.ui

/** What the complete-return screen's rows send to its view model. */
interface UiEvent : CompleteReturnUiActions
