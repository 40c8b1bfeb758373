/*
 * Shows the uploaded photo with a tappable overlay for each detected object and relays taps to
 * SelectProductViewModel. Data goes round a loop: each emission of selectPhotoStateFlow makes the
 * fragment measure clImage and send ImageSizeReady, and the view model answers on eventFlow with
 * ImageCoordinatesReady, which adds the overlays. Tapping an overlay sends OnDetectedObjectClick,
 * the resulting screenUiStateFlow value decides which overlay stays visible, and ShowSearchResults
 * on eventFlow navigates to the search result screen.
 */
package app.selectproduct

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.binding2.FragmentSelectProductBinding
import app.detection.DetectionOverlayView
import app.util.viewBinding
import app.ui.util.collectWhenState
import ui.util.setDebouncedClickListener
import contactform.BaseHiltFragment

class SelectProductFragment : BaseHiltFragment(14) {

    val binding by viewBinding(FragmentSelectProductBinding::bind)

    override val viewModel: SelectProductViewModel by viewModels()

    override fun onDestroy() {
        super.onDestroy()
        // This removes the uploaded image and detection results from tempStore, which are the
        // entries the view model reads into its initial state when it is created.
        viewModel.handleEvent(CLEAR_ALL_DATA)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnSearchByPhoto.setDebouncedClickListener(600L) {
                viewModel.handleEvent(SearchByPhotoClick)
            }
            // Taking a new photo only pops the back stack and sends nothing to the view model.
            btnNewPhoto.setDebouncedClickListener(600L) { findNavController().popBackStack() }
            btnComplete.setDebouncedClickListener(600L) { viewModel.handleEvent(CompleteClick) }
        }

        with(viewLifecycleOwner) {
            viewModel.eventFlow.collectWhenState(Lifecycle.State.DESTROYED) {
                when (it) {
                    ShowSearchResults -> {
                        findNavController().navigate(
                            SelectProductFragmentDirections.actionSelectPhotoDestinationToSearchResultFragment(),
                        )
                    }

                    is ImageCoordinatesReady -> {
                        // Entries keyed by null are skipped, so only numbered detections get an
                        // overlay and a click that can report their number.
                        it.coordinateMap.forEach { (detectedObjectNo, coordinates) ->
                            if (detectedObjectNo != null) {
                                binding.clImage.addView(
                                    DetectionOverlayView(requireContext(), detectedObjectNo, coordinates).apply {
                                        setOnClickListener {
                                            viewModel.handleEvent(OnDetectedObjectClick(detectedObjectNo))
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            viewModel.selectPhotoStateFlow.collectWhenState(Lifecycle.State.DESTROYED) {
                // Overlay coordinates depend on the laid-out size of the image container
                binding.clImage.post {
                    // Reading the size inside post runs after the queued layout, so the sizes sent
                    // are those the container was laid out with.
                    viewModel.handleEvent(ImageSizeReady(binding.clImage.width, binding.clImage.height))
                }
            }
        }

        with(viewLifecycleOwner) {
            viewModel.screenUiStateFlow.collectWhenState(Lifecycle.State.DESTROYED) {
                // position is the number of the last tapped detected object, or -1 before any tap.
                selectDetectedObject(it.position)
            }
        }
    }

    /**
     * Only the overlay whose number equals detectedObjectId stays visible, every other overlay
     * becomes GONE, and children that are not overlays are left alone; with -1, as before any tap,
     * an overlay stays visible only if its own number is -1.
     */
    fun selectDetectedObject(detectedObjectId: Int) {
        with(binding) {
            clImage.children.forEach {
                if (it is DetectionOverlayView) {
                    if (it.detectedObjectNo == detectedObjectId) {
                        it.visibility = View.VISIBLE
                    } else {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }
}
