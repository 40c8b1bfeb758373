/*
 * Picks one of the view model's flows by kind and collects it with collectLatest.
 */
package app.comments

import kotlinx.coroutines.flow.collectLatest

suspend fun AllCommentsFragment.loadComments(kind: Int) {
    // collectLatest cancels a handler still running when a newer value arrives.
    if (kind == 0) {
        this.viewModel.commentsState.collectLatest(ResetCallback(0, this, null))
    } else if (kind == 1) {
        this.viewModel.photosState.collectLatest(ResetCallback(1, this, null))
    } else {
        this.viewModel.events.collectLatest(PaymentFailedEvent(this, null))
    }
}
