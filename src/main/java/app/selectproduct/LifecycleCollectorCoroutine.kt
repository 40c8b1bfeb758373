/*
 * Collects one of the select-product view model's flows while the fragment's view is at least
 * STARTED, choosing the flow by variant. Result events either navigate to search results or place
 * an overlay and a product marker into clImage for each detected object, then restore or
 * initialise the selection. UI state emissions refresh the button and the upload view, and UI
 * events run their pending action. Errors other than cancellation are reported instead of escaping
 * collect().
 */
package app.selectproduct

import android.graphics.Paint
import android.view.View
import androidx.core.view.t0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.detection.DetectedProductView
import app.detection.DetectionOverlayView
import app.image4.ImageCoordinates
import app.analytics.AnalyticsLogger
import app.logging.FragmentError
import app.logging.reportError
import com.lcw.navigation.ScreenDestination
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.collectLatest

/**
 * variant 0 selects selectProductResultFlow, 1 selects uiState, and any other value selects
 * uiEventFlow.
 */
internal class LifecycleCollectorCoroutine(
    private val fragment: Fragment,
    private val selectProductFragment: SelectProductFragment,
    private val variant: Int
) {
    suspend fun collect() {
        // Any failure while collecting is reported with the fragment's tag instead of being rethrown.
        runCatching {
            // repeatOnLifecycle starts the block each time the view lifecycle reaches STARTED and
            // cancels it when the lifecycle drops below that state, so nothing is collected while
            // the view is stopped. Reading viewLifecycleOwner requires the fragment's view to
            // exist.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                when (variant) {
                    // collectLatest cancels a handler that is still running when a newer event
                    // arrives.
                    0 -> selectProductFragment.viewModel.selectProductResultFlow.collectLatest { selectProductEvent ->
                        when (selectProductEvent) {
                            is ShowSelectProductResult -> {
                                selectProductFragment.navigator.navigateToTopLevel(
                                    selectProductFragment.getAnalyticsComponent(),
                                    ScreenDestination.SearchResult
                                )
                            }
                            is ShowCalculatedCoordinates -> {
                                // Each map entry pairs a detected object number (key) with its
                                // ImageCoordinates (value). Every entry adds two children to
                                // clImage.
                                selectProductEvent.coordinates.forEach { (key, value) ->
                                    val detectionOverlayView = DetectionOverlayView(selectProductFragment.requireContext(), null, 0)
                                    detectionOverlayView.paint = Paint()
                                    detectionOverlayView.bounds = ImageCoordinates(0, 0, 0, 0)
                                    detectionOverlayView.contentSize = Dimension(0, 0)

                                    val imageCoordinates: ImageCoordinates = value
                                    // The size comes from ivUploaded's current layout. Before
                                    // layout both values are 0; after layout at, say, 1080x1440
                                    // the overlay receives Dimension(1080, 1440).
                                    val screenSize: Dimension = Dimension(
                                        selectProductFragment.binding.ivUploaded.width,
                                        selectProductFragment.binding.ivUploaded.height
                                    )

                                    detectionOverlayView.bounds = imageCoordinates
                                    detectionOverlayView.contentSize = screenSize
                                    detectionOverlayView.detectedObjectNo = key
                                    // The overlay starts GONE and is passed to the marker's bind
                                    // along with the toggle handler.
                                    detectionOverlayView.visibility = View.GONE

                                    val detectedProductView = DetectedProductView(selectProductFragment.requireContext())
                                    detectedProductView.bind(
                                        detectionOverlayView,
                                        key,
                                        value,
                                        selectProductFragment::handleDetectedProductToggle
                                    )
                                    t0_2.n(detectedProductView, 90.0f)

                                    // The overlay is added before the marker, so the marker comes
                                    // later in clImage's child order.
                                    selectProductFragment.binding.clImage.addView(detectionOverlayView)
                                    selectProductFragment.binding.clImage.addView(detectedProductView)
                                }

                                // If selectedObjectNo is -1, the view model receives
                                // AddressListEvent(1). Any other value, for example 2, is
                                // reapplied through selectDetectedObject(2).
                                if (selectProductFragment.viewModel.uiState.value.selectedObjectNo == -1) {
                                    selectProductFragment.viewModel.onEvent(AddressListEvent(1))
                                } else {
                                    selectProductFragment.selectDetectedObject(
                                        selectProductFragment.viewModel.uiState.value.selectedObjectNo
                                    )
                                }
                            }
                        }
                    }
                    // Each emission refreshes both views; the emitted state is not used inside
                    // this handler.
                    1 -> selectProductFragment.viewModel.uiState.collectLatest { selectProductUiState ->
                        selectProductFragment.updateSelectProductButton()
                        selectProductFragment.updateSearchUploadView()
                    }
                    else -> {
                        // If contentIfNotHandled is null, nothing runs; otherwise the returned
                        // action is invoked.
                        selectProductFragment.viewModel.uiEventFlow.collectLatest { uiEvent ->
                            uiEvent.contentIfNotHandled?.invoke()
                        }
                    }
                }
            }
        }.onFailure {
            // runCatching also catches CancellationException, so it is rethrown here to let
            // coroutine cancellation propagate instead of being reported.
            if (it is CancellationException) throw it
            // A fragment without a tag is reported with an empty string.
            val tag = fragment.tag ?: ""
            reportError(FragmentError(tag), AnalyticsLogger)
        }
    }
}
