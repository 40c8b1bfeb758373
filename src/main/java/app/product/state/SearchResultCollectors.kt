package app.product.state

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel

/** Shows the products found and the screen's texts and photo, as the view model's states give them. */
internal suspend fun SearchResultFragment.screenUiStateCollector() {
    coroutineScope {
        launch { viewModel.uiState.collect { adapter.submitList(it.productList) } }
        viewModel.viewState.collect { state ->
            binding.hvSearchResult.setTitle(state.titleText)
            binding.tvDescription.text = state.descriptionText
            binding.btNewPhoto.text = state.newPhotoButtonText
            binding.tvChangeSelection.text = state.changeSelectionText
            // The uploaded photo is kept as Base64 text; nothing is shown while there is none.
            if (state.image.isNotEmpty()) {
                val bytes = Base64.decode(state.image, Base64.DEFAULT)
                binding.ivImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
        }
    }
}

/** Shows [loadingContainer] while the view model has a request running. */
internal suspend fun loadingStateCollector(viewModel: LoadingViewModel, loadingContainer: View) {
    viewModel.stateFlow.collect { loadingContainer.isVisible = it.isLoading }
}
