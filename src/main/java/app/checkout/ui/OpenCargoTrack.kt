package app.checkout.ui

/** Opens the cargo tracking page [url] under [title]. */
data class OpenCargoTrack(val title: String, val url: String) : CompleteReturnUiEvent
