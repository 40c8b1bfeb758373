/*
 * Shows a filter and sort list inside a fragment and connects it to FilterViewModel. The adapter's
 * FilterListener callbacks pass through the fragment to a FilterEventRelay, and the relay's
 * presenter is set to the view model only in onViewCreated. Four coroutines collect the view
 * model's view state, UI state, events and effects while the view is at least STARTED. The
 * renderer extensions in this package draw each state. Any collection failure other than
 * cancellation is dispatched on an EventBus keyed by the fragment tag.
 */
package product.filter

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.store2.LayoutFragmentBase
import app.filter.ui.FilterDividerDecoration
import app.filter.ui.FilterEventRelay
import app.filter.ui.FilterExpandableAdapter
import app.filter.ui.FilterListener
import app.locale.LocalizedStrings
import lottie.listener.PopupDialogFragment
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util.viewBinding
import com.lcw.feature.precheckout.presentation.databinding.FragmentFilterBinding
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import kotlinx.coroutines.CancellationException

@AndroidEntryPoint
class FilterFragment : LayoutFragmentBase(21), FilterListener {
    /**
     * Receives every FilterListener callback below; its presenter stays unset until onViewCreated
     * assigns the view model.
     */
    private val optionsDelegate = FilterEventRelay()

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    /**
     * Each of these six overrides hands its arguments unchanged to the relay, so the adapter never
     * calls the view model directly.
     */
    override fun onOptionChecked(item: FilterExpandableUiModel.OptionUiModel, checkStatus: Boolean) {
        optionsDelegate.onOptionChecked(item, checkStatus)
    }

    override fun onOptionSelected(item: FilterExpandableUiModel.OptionUiModel, checkStatus: Boolean) {
        optionsDelegate.onOptionSelected(item, checkStatus)
    }

    override fun onHeaderClicked(model: FilterExpandableUiModel.HeaderUiModel, position: Int) {
        optionsDelegate.onHeaderClicked(model, position)
    }

    override fun onSortSelected(model: FilterExpandableUiModel.SortOptionUiModel, isSelected: Boolean) {
        optionsDelegate.onSortSelected(model, isSelected)
    }

    override fun onClearAll() {
        optionsDelegate.onClearAll()
    }

    override fun onScrolled(providerFilterId: Float, filterId: Float) {
        optionsDelegate.onScrolled(providerFilterId, filterId)
    }

    val binding: FragmentFilterBinding by viewBinding(FragmentFilterBinding::bind)
    override val viewModel: FilterViewModel by viewModels()

    /**
     * Lazy, so stringResourceManager is read on first use in initRecyclerView, after Hilt
     * injection; the adapter outlives any single view because it is held by the fragment.
     */
    val adapter by lazy {
        FilterExpandableAdapter(
            listener = this,
            strings = stringResourceManager
        )
    }
    /**
     * One popup instance is kept for the fragment's life, and the renderer rewrites its arguments
     * and callbacks on every view state.
     */
    val bottomSheetPopup by lazy { PopupDialogFragment() }

    override fun onStart() {
        super.onStart()
        viewModel.handleAction(LogUtil)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        optionsDelegate.presenter = viewModel
        // repeatOnLifecycle starts the block at STARTED and cancels it at STOPPED, then restarts
        // it at the next start, so rendering stops while the view is hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.viewState.collectLatest { renderViewState(it) }
                }
            }.onFailure {
                // runCatching also catches cancellation, so rethrowing it lets the coroutine end
                // normally when the view lifecycle stops.
                if (it is CancellationException) throw it
                // Collection failures are logged with their cause, then reported with the fragment tag
                Log.e("FilterFragment", "viewState collection failed", it)
                // The tag is null when the fragment was added without one, and the empty string is
                // used in that case.
                EventBus(tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collectLatest { renderUiState(it) }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                EventBus(tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.event.collectLatest {
                        // Every event asks for the popup, but the isAdded check skips it when it
                        // is already showing, so repeated events do not add it twice.
                        if (!bottomSheetPopup.isAdded) bottomSheetPopup.show(childFragmentManager, tag)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                EventBus(tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }
        // The view model's effects (the result for the product list, close, scroll) are carried
        // out by FilterResultHandler.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    @Suppress("UNCHECKED_CAST")
                    viewModel.effects.collect(FilterResultHandler(this@FilterFragment, null) as suspend (FilterEvent) -> Unit)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                EventBus(tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }
        // Collection only begins after onStart, which comes after this method returns, so the
        // adapter is attached before the first list is submitted.
        initRecyclerView()
        initClickListeners()
    }

    private fun initRecyclerView() {
        binding.rvFilterFilterList.run {
            adapter = this@FilterFragment.adapter
            // With no item animator, expanding or collapsing headers and resubmitted lists update
            // without change animations.
            itemAnimator = null
            addItemDecoration(FilterDividerDecoration(requireContext()))
        }
    }

    private fun initClickListeners() {
        // The 600 ms debounce drops quick repeat taps, and clearing goes through the same relay
        // path as the adapter's own clear-all callback.
        binding.txtCleanFilter.setDebouncedClickListener(600L) { onClearAll() }

        binding.txtSortTypeFilter.setDebouncedClickListener(600L) { viewModel.handleAction(EventBus) }
    }

    override fun onDestroyView() {
        // The view model outlives the view, so its temporary store is emptied here rather than
        // carried into the next view.
        viewModel.tempStore.clear()
        // Because the lazily held adapter lives longer than this RecyclerView, it is detached here
        // so that the next view can attach it again.
        FragmentFilterBinding.bind(requireView()).rvFilterFilterList.adapter = null
        super.onDestroyView()
    }

    companion object {
        /** The binding delegate's property, as the merged factory (product.dto.SerializerHolder30's default kind) reads it. */
        @JvmField
        val PROPERTIES: Array<kotlin.reflect.KProperty<*>> = arrayOf(FilterFragment::binding)
    }
}
