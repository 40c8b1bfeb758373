package app.collection.detail

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.util7.ViewHelpers
import kotlinx.coroutines.flow.collectLatest
import screen.ScreenTagEvent
import kotlinx.coroutines.CancellationException

internal class ViewLifecycleCollectLambda(
    private val fragment: CollectionDetailFragment,
    private val targetFragment: CollectionDetailFragment,
    private val switchIndex: Int,
) {
    suspend operator fun invoke() {
        // Collect only while the view lifecycle is at least STARTED; any failure is reported with the fragment's tag.
        try {
            // repeatOnLifecycle cancels the block when the view stops and reruns it on each start,
            // so collectors resubscribe every time.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any index other than 0, 1 or 2 collects the page's texts.
                when (switchIndex) {
                    // collectLatest cancels the previous handler when a newer value arrives; index
                    // 1 uses collect, so every state is handled in full.
                    // Signing in reloads the page (the signed-in shopper's follow state).
                    0 -> targetFragment.authManager.loggedInFlow.collectLatest { signedIn ->
                        if (signedIn) targetFragment.viewModel.onAction(RefreshEvent(false))
                    }
                    1 -> targetFragment.viewModel.uiState.collect { state -> render(state) }
                    2 -> targetFragment.viewModel.uiEvents.collectLatest(NavigationEventLambda(targetFragment, null) as suspend (CollectionDetailEvent) -> Unit)
                    else -> targetFragment.viewModel.textState.collectLatest { texts ->
                        targetFragment.binding.inputText.setHint(texts.searchIntoCollectionText)
                        targetFragment.binding.followText.text = texts.followText
                        targetFragment.binding.followedText.text = texts.beingFollowedText
                    }
                }
            }
        } catch (th: Throwable) {
            if (th is CancellationException) throw th
            ViewHelpers.dispatchEvent(ScreenTagEvent(fragment.getTag().orEmpty()), AnalyticsLogger.instance)
        }
    }

    /** The collection's name, its follow buttons and its product list as the state has them. */
    private fun render(state: CollectionDetailUiState) {
        val binding = targetFragment.binding
        binding.collectionName.text = state.collectionName
        binding.followText.isVisible = state.isFollowButtonVisible
        binding.followedText.isVisible = state.isUnfollowButtonVisible
        // The list shows while it holds products (productListVisibility is only lowered, when the last one is removed).
        binding.customRecyclerView.isVisible = state.productList.isNotEmpty()
        targetFragment.productAdapter.submit(state.productList)
    }
}
