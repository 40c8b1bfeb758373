package uistate

/** A screen's loading indicator turned on or off. */
data class LoadingChanged(val isLoading: Boolean)
