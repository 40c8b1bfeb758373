package app.country.view

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cart.ViewModelOwnerLambda
import app.catalog.country.CountryAdapter
import app.checkout4.ProviderFactory
import app.flow4.EventBus
import app.util7.ViewHelpers
import app.view2.ViewUtils
import pelsabex.ValueProvider
import checkout.address.ui.FactoryLambda
import com.lcw.feature.precheckout.presentation.databinding.FragmentCountryBinding
import contactform.BaseHiltFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import util.ByteUtil

class CountryFragment : BaseHiltFragment(29) {

    val binding: FragmentCountryBinding by ByteUtil.viewBinding(this, CountryBindingFunction)

    private val ownerLazy =
        ByteUtil.lazy(LazyThreadSafetyMode.NONE, ValueProvider(ValueProvider(this, 24), 25))

    /**
     * Store, factory and extras all come from the one owner held by ownerLazy.
     */
    private val viewModel: CountrySelectViewModel by ViewModelLazy(
        CountrySelectViewModel::class,
        ViewModelOwnerLambda(ownerLazy, 28),
        FactoryLambda(16, this, ownerLazy),
        ViewModelOwnerLambda(ownerLazy, 29)
    )

    /**
     * Created lazily, on first access in onViewCreated.
     */
    val countryAdapter: CountryAdapter by ByteUtil.lazy(ProviderFactory(this, 12))

    override fun provideViewModel(): CountrySelectViewModel =
        viewModel

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on first creation, so it repeats each time the screen
        // comes back.
        provideViewModel().handleAction(AddressListEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCountry.adapter = countryAdapter
        // Each of these collectors runs only while the view is at least STARTED and restarts when
        // it returns. A failure is reported through an EventBus carrying the fragment tag, or an
        // empty string when the tag is null.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    provideViewModel().uiState.collectLatest(CountryStateCollector(this@CountryFragment))
                }
            }.onFailure { error ->
                ViewHelpers.dispatchEvent(EventBus(this@CountryFragment.tag ?: ""), AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    provideViewModel().showBottomBar.collectLatest(CountryStateCollector1(this@CountryFragment))
                }
            }.onFailure { error ->
                ViewHelpers.dispatchEvent(EventBus(this@CountryFragment.tag ?: ""), AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    provideViewModel().eventFlow.collectLatest(CountryEventCollector(this@CountryFragment))
                }
            }.onFailure { error ->
                ViewHelpers.dispatchEvent(EventBus(this@CountryFragment.tag ?: ""), AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // With a 200 ms debounce, a burst of keystrokes emits once, 200 ms after the
                    // last one; collectLatest cancels handling of an older query.
                    ViewUtils.debounceTextChanges(binding.etSearch).debounce(200)
                        .collectLatest(CountryStateCollector2(this@CountryFragment))
                }
            }.onFailure { error ->
                ViewHelpers.dispatchEvent(EventBus(this@CountryFragment.tag ?: ""), AnalyticsLogger)
            }
        }

        binding.etSearch.onFocusChangeListener =
            com.google.android.material.datepicker.c_2(this, 4)
    }
}
