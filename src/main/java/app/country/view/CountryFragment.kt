/*
 * Shows the country picker. It attaches the country adapter to the list, then, while the view is
 * at least STARTED, collects four streams: ui state, bottom bar, one-off events and debounced
 * search text. Each value from these streams goes to a collector object. Row taps and search focus
 * go back to the view model as actions.
 */
package app.country.view

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.catalog.country.CountryAdapter
import app.flow4.EventBus
import app.util.viewBinding
import app.util7.ViewHelpers
import app.view2.debounceTextChanges
import com.lcw.feature.precheckout.presentation.databinding.FragmentCountryBinding
import contactform.BaseHiltFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class CountryFragment : BaseHiltFragment(29) {

    /**
     * Built with CountryBindingFunction, so a layout lacking any required view throws
     * NullPointerException naming that view.
     */
    val binding: FragmentCountryBinding by viewBinding(CountryBindingFunction)

    /**
     * Store, factory and extras all come from this fragment, the owner.
     */
    override val viewModel: CountrySelectViewModel by viewModels()

    /** The view model under the name the country row's tap (app.callbacks.DispatchLambda) reads it by. */
    fun requireViewModel(): CountrySelectViewModel = viewModel

    /**
     * Created lazily, on first access in onViewCreated. A tapped row of the shown (maybe searched)
     * list is sent to the view model as its position in the full country list.
     */
    val countryAdapter: CountryAdapter by lazy {
        // indexOf compares by equality, so with a search filter, a row at position 0 may map to,
        // say, index 5 of the full list; an item not in supportedCountries gives -1.
        CountryAdapter { position -> viewModel.onEvent(AdapterItemClick(viewModel.uiState.value.supportedCountries.indexOf(countryAdapter.currentList[position as Int]))) }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, so returning to this screen triggers the
        // action again.
        viewModel.handleAction(AddressListEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCountry.adapter = countryAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collection below STARTED and restarts it on return.
            // runCatching reports collection failures instead of letting them escape, and
            // CancellationException is rethrown so cancellation of the view's scope still
            // propagates.
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A new collector is built for each value. Its first argument, 0, 1 or 2,
                    // separates ui state, bottom bar and search text. collectLatest cancels
                    // unfinished handling when a newer value arrives.
                    viewModel.uiState.collectLatest { CountryStateCollector2(0, this@CountryFragment, null).invoke(it, null) }
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // The event bus is tagged with the fragment's tag, or with an empty string when
                // the fragment has none; each of the four streams reports the same way.
                ViewHelpers.dispatchEvent(EventBus(this@CountryFragment.tag ?: ""), AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showBottomBar.collectLatest { CountryStateCollector2(1, this@CountryFragment, null).invoke(it, null) }
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                ViewHelpers.dispatchEvent(EventBus(this@CountryFragment.tag ?: ""), AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Events use their own collector type, with no stream selector.
                    viewModel.eventFlow.collectLatest { CountryEventCollector(this@CountryFragment, null).invoke(it, null) }
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                ViewHelpers.dispatchEvent(EventBus(this@CountryFragment.tag ?: ""), AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The added 200 ms debounce passes text only after it stays unchanged that
                    // long, so typing "ger" quickly gives one value, "ger", rather than three.
                    binding.etSearch.debounceTextChanges().debounce(200)
                        .collectLatest { CountryStateCollector2(2, this@CountryFragment, null).invoke(it, null) }
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                ViewHelpers.dispatchEvent(EventBus(this@CountryFragment.tag ?: ""), AnalyticsLogger)
            }
        }

        // The search field taking focus disables continue until a row is picked again.
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.onAction(CardPointInfoSerializer)
        }
    }
}
