package app.checkout.ui

/** The cargo row's more-info link, whose tracking page is [qrUrl]. */
data class OnMoreInfoClicked(val qrUrl: String) : CompleteReturnUiActions
