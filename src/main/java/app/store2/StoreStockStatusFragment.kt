/*
 * Hosts the store stock screen: a city spinner, a county multi-select, a search button and a pager
 * with a list page and a map page. Spinner choices go to StoreStockStatusViewModel as actions, and
 * its uiState feeds the spinners back. Its uiActions carry each search result, which is forwarded
 * to the activity-scoped StoreSharedViewModel. A collector on that shared state copies the stores
 * into the pager adapter and refreshes the page in view. A change of city or counties clears the
 * pages, and clears them again 100 ms later.
 */
package app.store2

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.binding2.FragmentStoreStockStatusBinding
import app.spinner.SpinnerItem
import app.util.viewBinding
import ui.util.setDebouncedClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belrator.android.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class StoreStockStatusFragment : LayoutFragmentBase(0) {
    private val binding by viewBinding(FragmentStoreStockStatusBinding::bind)
    /**
     * Created in onViewCreated; resetStoreSelection checks isInitialized before touching it.
     */
    private lateinit var storeViewPagerAdapter: StoreStockPagerAdapter
    /**
     * These three are kept so that onDestroyView can detach and unregister them.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private val sharedViewModel by activityViewModels<StoreSharedViewModel>()
    override val viewModel: StoreStockStatusViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The spinner starts on the state's selected city, which is StoreCityUiModel.EMPTY
            // until a city is chosen.
            val initialState = viewModel.uiState.value
            val selectedCity = initialState.selectedCity
            val spinnerItem = SpinnerItem(
                id = selectedCity.cityId.toString(),
                text = selectedCity.cityName
            )
            binding.spinnerView.selectItem(spinnerItem)

            val activity = requireActivity()
            // Starts with no stores and no size; the shared-state collector below fills them in.
            storeViewPagerAdapter = StoreStockPagerAdapter(activity).apply {
                stores = emptyList()
                size = ""
            }

            nvpMain.apply {
                adapter = storeViewPagerAdapter
                // Swiping is off, so pages change through the tabs. A limit of 2 keeps both pages
                // alive.
                isUserInputEnabled = false
                offscreenPageLimit = 2
                // Keeps the selected tab in step with the page whenever the page changes.
                pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        tlTitle.getTabAt(position)?.select()
                    }
                }.also {
                    registerOnPageChangeCallback(it)
                }
            }

            // Titles tab 0 as the list and tab 1 as the map, and ties each tab to its pager page.
            tabLayoutMediator = TabLayoutMediator(tlTitle, nvpMain) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.store_stock_status_title_list)
                    1 -> getString(R.string.store_stock_status_title_map)
                    else -> null
                }
            }.also { it.attach() }

            // Selecting or reselecting a tab pushes the adapter's current stores to that page; a
            // null tab counts as position 0.
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    storeViewPagerAdapter.refreshFragment(tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // no-op
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    storeViewPagerAdapter.refreshFragment(tab?.position ?: 0)
                }
            }.also { tlTitle.addOnTabSelectedListener(it) }

            binding.ivMapSearch.setDebouncedClickListener(delayMillis = 600) {
                viewModel.handleAction(SearchClicked)
            }
            binding.ivClose.setDebouncedClickListener(delayMillis = 600) {
                findNavController().popBackStack()
            }
        }

        binding.run {
            // A selection with no item or a non-numeric id is ignored. Otherwise the city id is
            // sent, and the view model clears the chosen counties and loads that city's counties.
            spinnerView.onSelectionChanged = onCitySelected@{ selectedItem ->
                val cityId = selectedItem?.id?.toLongOrNull() ?: return@onCitySelected
                viewModel.handleAction(CitySelected(cityId))
            }
            // County ids that do not parse as numbers are dropped before sending.
            spinnerCounties.onSelectionChanged = { selectedCounties ->
                viewModel.handleAction(CountiesSelected(selectedCounties.mapNotNull { it.id.toLongOrNull() }))
            }
        }

        viewLifecycleOwner.run {
            lifecycleScope.launch {
                // Rebuilds the city items only when the list of cities itself changes, not on
                // every state update.
                viewModel.uiState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .distinctUntilChanged { old, new -> old.cities == new.cities }
                    .collect { state ->
                        val cityItems = state.cities.map { cityModel ->
                            SpinnerItem(
                                id = cityModel.cityId.toString(),
                                text = cityModel.cityName
                            )
                        }
                        binding.spinnerView.setData(cityItems)
                    }
            }

            lifecycleScope.launch {
                // On each new selected city, the spinner is set to it and the pages are cleared
                // after a 100 ms delay.
                viewModel.uiState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .distinctUntilChanged { old, new -> old.selectedCity == new.selectedCity }
                    .collect { state ->
                        val selectedCity = SpinnerItem(
                            id = state.selectedCity.cityId.toString(),
                            text = state.selectedCity.cityName
                        )
                        binding.spinnerView.selectItem(selectedCity)
                        scheduleDelayedReset()
                    }
            }

            lifecycleScope.launch {
                // Runs when either the chosen counties or the loaded counties change. The pages
                // are cleared at once, the spinner is refilled, and the pages are cleared again
                // 100 ms later.
                viewModel.uiState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .distinctUntilChanged { old, new -> old.selectedCounties == new.selectedCounties && old.counties == new.counties }
                    .collect { state ->
                        val originalCounties = state.counties.map { countyModel ->
                            SpinnerItem(
                                id = countyModel.countyId.toString(),
                                text = countyModel.countyName
                            )
                        }
                        val selectedCounties = state.selectedCounties.map { countyModel ->
                            SpinnerItem(
                                id = countyModel.countyId.toString(),
                                text = countyModel.countyName
                            )
                        }
                        resetStoreSelection()
                        binding.spinnerCounties.setData(
                            selectedItems = selectedCounties,
                            originalItems = originalCounties,
                        )
                        scheduleDelayedReset()
                    }
            }

            lifecycleScope.launch {
                // The stock search's answer: the store list or the empty state, and the stores to the pages.
                viewModel.uiActions
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { stores ->
                        binding.clStoreContent.isGone = stores.isEmpty()
                        // An empty result shows only the empty state. The size sent to the shared
                        // view model is read from uiState as it stands when the result arrives,
                        // not when the search began.
                        binding.clEmptyStateContainer.isGone = stores.isNotEmpty()
                        sharedViewModel.send(SetCurrentSize(viewModel.uiState.value.currentSize))
                        sharedViewModel.send(SetStores(stores))
                    }
            }

            lifecycleScope.launch {
                // Only a change of the store list passes here, so a size change alone refreshes
                // nothing. The new list and size go into the adapter, and the page in view is
                // refreshed.
                sharedViewModel.storeStockState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .distinctUntilChanged { old, new -> old.storeStocks == new.storeStocks }
                    .collect { state ->
                        storeViewPagerAdapter.apply {
                            stores = state.storeStocks
                            size = state.currentSize
                        }
                        storeViewPagerAdapter.refreshFragment(binding.nvpMain.currentItem)
                    }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the mediator and removes both listeners before super, then drops the references
        // so the destroyed views are not held.
        tabLayoutMediator?.detach()
        pageChangeCallback?.let { binding.nvpMain.unregisterOnPageChangeCallback(it) }
        tabSelectedListener?.let { binding.tlTitle.removeOnTabSelectedListener(it) }
        tabLayoutMediator = null
        pageChangeCallback = null
        tabSelectedListener = null
        super.onDestroyView()
    }

    private fun scheduleDelayedReset() {
        // Posts nothing when there is no view; otherwise runs resetStoreSelection again after 100
        // ms.
        view?.postDelayed({ resetStoreSelection() }, 100)
    }

    /**
     * Hides both result containers, empties the adapter data, and clears each page that is added;
     * the map page gets ResetMapState before its empty list. The empty SetStores sent last changes
     * the shared store list when it was not already empty, so the collector above refreshes the
     * page. refreshFragment then pushes nothing, because the adapter list is empty.
     */
    private fun resetStoreSelection() {
        binding.run {
            clEmptyStateContainer.isGone = true
            clStoreContent.isGone = true
        }

        if (::storeViewPagerAdapter.isInitialized) {
            storeViewPagerAdapter.apply {
                stores = emptyList()
                size = ""

                stockFragment?.takeIf { it.isAdded }?.showStores(
                    selectedSize = "",
                    filteredStores = emptyList()
                )

                mapFragment?.takeIf { it.isAdded }?.apply {
                    getViewModel().handleMapAction(ResetMapState)
                    setStores("", emptyList())
                }
            }
            sharedViewModel.send(SetStores(emptyList()))
        }
    }
}
