package state

/** Whether a screen's data is being loaded. */
data class LoadingState(val isLoading: Boolean)
