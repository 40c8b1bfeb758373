package result

/** How many loads are running, and whether any is. */
data class LoadingState(val activeCount: Int, val isLoading: Boolean)
