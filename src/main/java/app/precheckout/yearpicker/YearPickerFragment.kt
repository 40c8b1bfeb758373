/*
 * Shows a list of years from the view model's state and returns the one the user picks to the
 * screen that opened it. Once the view exists, it sets the adapter, starts one collector for state
 * and one for events, and then sends Init. Row taps go to the view model, which answers with
 * YearPicked. On YearPicked, the year string is posted as a fragment result and the fragment
 * dismisses itself.
 */
package app.precheckout.yearpicker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.quicklook.LayoutFragmentBase
import app.util7.ViewHelpers
import com.lcw.feature.precheckout.presentation.databinding.BottomSheetYearPickerBinding
import app.util.viewBinding
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import errors.ScreenError
import app.callbacks.DispatchLambda
import ui.loading.LoadingViewModel

class YearPickerFragment : LayoutFragmentBase(10) {
    val binding: BottomSheetYearPickerBinding by viewBinding(BottomSheetYearPickerBinding::bind)
    /**
     * Scoped to this fragment, so each picker instance gets its own view model, and the override
     * below hands that same instance to the base class.
     */
    private val yearViewModel: YearSelectionViewModel by viewModels()
    /**
     * Created lazily; a row's tap goes through DispatchLambda kind 9 to the view model.
     */
    private val adapter: YearPickerAdapter by lazy { YearPickerAdapter(DispatchLambda(this, 9)) }

    companion object {
        /** The key the picked year is posted under (YEAR_SELECTED_RESULT). */
        const val KEY_SELECTED_YEAR = "YEAR"
    }

    override val viewModel: YearSelectionViewModel get() = yearViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerYear.adapter = adapter

        // Collection failures other than cancellation are reported with the fragment tag instead of
        // being rethrown
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // Starts the block each time the view reaches STARTED and cancels it when the view
                // drops below, so no list or result is handled while stopped.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    yearViewModel.state.collectLatest { state -> adapter.submitList(state.years) }
                }
            }.onFailure {
                // Without this rethrow, runCatching would swallow the cancellation that ends this
                // coroutine when the view is destroyed.
                if (it is CancellationException) throw it
                ViewHelpers.report(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    yearViewModel.events.collectLatest { event ->
                        // The picked year goes to the screen that opened the sheet (its year question).
                        if (event is YearPicked) setFragmentResult("YEAR_SELECTED_RESULT", bundleOf(KEY_SELECTED_YEAR to event.year.year)).also { dismiss() }
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ViewHelpers.report(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }

        yearViewModel.onEvent(Init)
    }
}
