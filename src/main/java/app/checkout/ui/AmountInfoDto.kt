package app.checkout.ui

/** The continue-shopping row was tapped. */
data object AmountInfoDto : CompleteReturnUiActions
