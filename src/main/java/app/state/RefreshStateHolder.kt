package app.state

import timing.Clock

/**
 * A screen's refresh state and the clock its updates are stamped with. A finished refresh
 * (app.dispatch5.ActionDispatcher kind 22) clears the loading and refreshing flags and stamps the time.
 */
class RefreshStateHolder(val state: RefreshState, val clock: Clock)

/** Whether a load or a pull-to-refresh runs, and when the state was last updated (milliseconds). */
data class RefreshState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val updatedAt: Long = 0L,
)
