/*
 * Builds the gallery's screen state once, when the view model is created, from two arguments read
 * through the SavedStateHandle, and exposes it as a read-only StateFlow that nothing in this class
 * updates afterwards.
 */
package app.gallery

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import checkout.phonenumber.SavedStateArgumentProvider
import ui.loading.LoadingViewModel

class GalleryViewModel(
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    val uiState: StateFlow<UiState> = run {
        val initialIndex = lazy(SavedStateArgumentProvider(savedStateHandle, 1))
        val imageList = lazy(SavedStateArgumentProvider(savedStateHandle, 2))
        MutableStateFlow(
            UiState(imageList.value as List<String>, (initialIndex.value as Number).toInt())
        ).asStateFlow()
    }
}
