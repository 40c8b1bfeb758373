/*
 * Waits 300 ms in the caller's coroutine and then reloads through refreshFilters. Both kinds do
 * the same thing, and cancelling the coroutine during the wait skips the reload.
 */
package app.comment.filter

import kotlinx.coroutines.delay

internal class DelayedRefresh(
    private val kind: Int,
    private val viewModel: CommentFilterViewModel,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                delay(timeMillis = 300L)
                viewModel.refreshFilters()
            }
            else -> {
                delay(timeMillis = 300L)
                viewModel.refreshFilters()
            }
        }
    }
}
