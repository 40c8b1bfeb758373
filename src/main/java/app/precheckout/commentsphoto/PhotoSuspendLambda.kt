package app.precheckout.commentsphoto

import app.imagesearch.UiUpdateSuspendLambda
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's flows; a new value cancels the handler still running for the previous one.
 */
internal suspend fun CommentsPhotoFragment.collectUiState() {
    // The fragment is passed in so each collected state is applied to this fragment's views.
    viewModel.uiState.collectLatest(
        UiUpdateSuspendLambda(
            this, null, 7
        )
    )
}

/**
 * Same pattern for the basket flow: a newer basket state cancels a handler still running.
 */
internal suspend fun CommentsPhotoFragment.collectBasketState() {
    viewModel.basketState.collectLatest(
        BasketSessionContext(
            this, null
        )
    )
}
