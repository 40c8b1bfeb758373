/*
 * Shows a fully expanded, non-draggable bottom sheet that lists collections and returns the one
 * the user picks. Row taps and the add button become actions handled by
 * SimplifiedCollectionViewModel. Three coroutines run only while the view is at least STARTED: one
 * renders the fixed texts, one the list and button state, and one the close effects. A close
 * effect writes a fragment result and dismisses the sheet, while the subtitle dismisses it without
 * a result. viewModelRef points at the view model from onViewCreated until onDestroy.
 */
package app.collection.sheet

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.util.viewBinding
import app.flow4.EventBus
import app.holder.SimplifiedCollectionAdapter
import app.lifecycle.ViewModelReference
import app.quicklook.LayoutFragmentBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lcw.feature.precheckout.presentation.databinding.BottomSheetSimplifiedCollectionBinding
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import kotlinx.coroutines.CancellationException

class SimplifiedCollectionBottomSheet() : LayoutFragmentBase(18) {
    override val viewModel: SimplifiedCollectionViewModel by viewModels()
    private val binding by viewBinding(BottomSheetSimplifiedCollectionBinding::bind)
    /**
     * Each row tap goes to the view model as OnAdapterClick, which either selects that row or
     * closes the sheet at once.
     */
    private val adapter by lazy {
        SimplifiedCollectionAdapter { item -> viewModel.handleAction(OnAdapterClick(item)) }
    }
    private val viewModelRef = ViewModelReference()

    override fun onDestroy() {
        super.onDestroy()
        viewModelRef.target = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).let {
            BottomSheetBehavior.from(it).apply {
                // Opened fully expanded and not draggable, so a drag gesture cannot collapse or
                // hide the sheet.
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }

        viewModelRef.target = viewModel

        // The view state never changes after it is created, so this sets the title and subtitle
        // once in each STARTED period.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    viewModel.viewStateFlow.collect { viewState ->
                        binding.subtitleText.text = viewState.giveUpText
                        binding.titleText.text = viewState.addText
                    }
                }
            }.exceptionOrNull()?.let {
                // runCatching also catches the CancellationException raised when the view
                // lifecycle ends, and rethrowing it keeps cancellation working. Only other
                // failures reach the EventBus dispatch below.
                if (it is CancellationException) throw it
                // Those failures are sent through an EventBus named after the fragment's tag, or
                // an empty name when the sheet has no tag.
                EventBus(this@SimplifiedCollectionBottomSheet.tag.orEmpty()).dispatchEvent(AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    // Each new state replaces the list and styles the add text. It is disabled and
                    // grey until a row with a collectionId is picked, then enabled and black.
                    viewModel.uiState.collect { uiState ->
                        adapter.submitList(uiState.simplifiedCollectionList)
                        binding.titleText.isEnabled = uiState.addTextEnable
                        // addTextColor is a colour resource id, so it is resolved against the
                        // current context before it is used.
                        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), uiState.addTextColor))
                    }
                }
            }.exceptionOrNull()?.let {
                if (it is CancellationException) throw it
                EventBus(this@SimplifiedCollectionBottomSheet.tag.orEmpty()).dispatchEvent(AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    // Effects come from a buffered channel, so an effect sent while the sheet is
                    // stopped is delivered here once collection restarts.
                    viewModel.effects.collect {
                        // Any effect closes the sheet; the item it carries goes to the screen
                        // that opened it, under the result's key (the favourites edit screen's
                        // name) and SIMPLIFIED_COLLECTION_ITEM (EditCollectionResultListener's).
                        setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to it.simplifiedCollectionItemUiModel, "SIMPLIFIED_COLLECTION_ITEM" to it.simplifiedCollectionItemUiModel))
                        dismiss()
                    }
                }
            }.exceptionOrNull()?.let {
                if (it is CancellationException) throw it
                EventBus(this@SimplifiedCollectionBottomSheet.tag.orEmpty()).dispatchEvent(AnalyticsLogger)
            }
        }
        // This is assigned after the collectors are launched, but they wait for STARTED, so the
        // adapter is attached before the first submitList.
        binding.recyclerView.adapter = adapter
        // The subtitle closes the sheet with no fragment result, so the opening screen receives
        // nothing.
        binding.subtitleText.setDebouncedClickListener(delayMillis = 600L, action = { dismiss() })
        // Sends whatever is selected now. The text is disabled until a row with a non-empty
        // collectionId is picked, and a disabled view does not fire its click listener.
        binding.titleText.setDebouncedClickListener(delayMillis = 600L, action = {
            viewModel.handleAction(OnSendSimplifiedCollection(viewModel.uiState.value.selectedCollection))
        })
    }

    companion object {
        /** The key of the picked collection's result, which the favourites and collection edit screens listen for. */
        const val RESULT_KEY = "RESULT_SIMPLIFIED_BOTTOM_SHEET"
    }
}
