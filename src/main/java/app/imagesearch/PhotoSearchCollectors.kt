package app.imagesearch

import app.language.PhotoSearchStrings
import kotlinx.coroutines.flow.Flow
import result.LoadingState

/**
 * Collects the view model flow that [source] names while the caller runs and shows each value on
 * the screen: its texts, its events (PhotoSearchEventHandler) and the loading state (the
 * base's loading dialog).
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
            is LoadingState -> renderState(value)
        }
    }
}
