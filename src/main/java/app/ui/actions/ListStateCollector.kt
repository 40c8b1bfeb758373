package app.ui.actions

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects state and one-off events from [SharedFavoriteViewModel] and renders them on
 * [SharedFavoriteFragment].
 */
internal class ListStateCollector(
	private val fragment: SharedFavoriteFragment,
) {

	suspend operator fun invoke() {
		// collectLatest drops an older state's rendering once a newer state arrives.
		fragment.provideViewModel().uiState.collectLatest { state ->
			fragment.binding.apply {
				favoriteListProducts.text = state.title
				emptyViewGroup.isVisible = state.products.isEmpty()
			}
			// An empty list empties the adapter too, so no removed card stays beside the empty view.
			fragment.productListAdapter.submitList(state.products)
		}
	}

	suspend fun collectEvents() {
		fragment.provideViewModel().eventFlow.collectLatest { event ->
			when (event) {
				Event.NavigateBack -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
				else -> Unit
			}
		}
	}

}
