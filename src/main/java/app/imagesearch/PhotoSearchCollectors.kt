package app.imagesearch

import app.language.PhotoSearchStrings
import kotlinx.coroutines.flow.Flow
import result.LoadingState

/**
 * Collects the view model flow that [source] names while the caller runs and shows each value on
 * the screen: its texts, its events (PhotoSearchEventHandler) and, while a search loads, the
 * camera and gallery icons disabled.
 */
suspend fun PhotoSearchFragment.collectSafe(source: () -> Flow<Any?>) {
    val eventHandler = PhotoSearchEventHandler(this)
    source().collect { value ->
        when (value) {
            is PhotoSearchStrings -> {
                binding.btnOpenCamera.text = value.openCameraLabel
                binding.imageSearchHelp.text = value.helpLabel
            }
            is Listener -> eventHandler.handle(value)
            is LoadingState -> {
                binding.iconCamera.isEnabled = !value.isLoading
                binding.galeryIcon.isEnabled = !value.isLoading
            }
        }
    }
}
