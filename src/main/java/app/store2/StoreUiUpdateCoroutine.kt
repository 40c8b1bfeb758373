/*
 * Applies view-model output to the store stock screen through four update overloads: one for side
 * effects, one for shared store state, one for localized texts and one for enabling the search
 * button. Store lists go to the view pager adapter in every case, but to its stock and map
 * fragments only while those are added. Layout follow-ups are posted as delayed
 * StoreViewPagerRunnable tasks on the fragment's view, so they are skipped when there is no view.
 * Each shared-state action sends an event to the shared view model after its work is scheduled.
 */
package app.store2

import android.view.View
import app.spinner.SpinnerItem
import com.lcw.feature.product.domain.model.store.StoreCityUiModel
import com.lcw.feature.product.domain.model.store.StoreCountyUiModel
import com.belrator.android.R

class StoreUiUpdateCoroutine(
    private val storeFragment: StoreStockStatusFragment
) {

    fun update(sideEffect: StoreStockSideEffect) {
                when (sideEffect) {
                    is ShowStoreStocks -> {
                        val stores = sideEffect.storeStocks
                        val storeUiState = storeFragment.viewModel.state.value
                        // The size is read from the view model's current state, not from the side
                        // effect, so stores are shown for whatever size is selected right now.
                        val size = storeUiState.size

                        // Exactly one of the list group and the empty-state layout is visible; an
                        // empty list hides the group and shows the empty state.
                        storeFragment.getBinding78().storeListGroup.apply {
                            visibility =
                                if (stores.isNotEmpty()) View.VISIBLE else View.GONE
                        }

                        storeFragment.getBinding78().emptyStateLayout.visibility =
                            if (stores.isEmpty()) View.VISIBLE else View.GONE

                        val sharedViewModel =
                            storeFragment.sharedViewModel.value
                        sharedViewModel.onEvent(
                            AmountInfoDto.EMPTY
                        )

                        val fragment = storeFragment
                        val storeViewPagerAdapter1 = fragment.storeViewPagerAdapter
                        val stockFragment = storeViewPagerAdapter1.getStockFragment()
                        val viewPager = fragment.storeViewPagerAdapter
                        viewPager.setStores(stores, size)
                        // An unattached stock fragment is skipped; the adapter still received the
                        // stores above.
                        val it = stockFragment?.takeIf { it.isAdded }
                        it?.showStores(size, stores)

                        val viewPager2 = fragment.storeViewPagerAdapter
                        val mapFragment = viewPager2.getMapFragment()
                        mapFragment?.takeIf { it.isAdded }?.setStores(size, stores)

                        // Posted to run 100 ms later rather than at once; nothing is posted when
                        // the fragment has no view.
                        storeFragment.view?.postDelayed(StoreViewPagerRunnable(storeFragment,0), 100)
                    }

                    is ShowCounties -> {
                        val counties = sideEffect.counties

                        // County ids become spinner item ids as strings, with the county name as
                        // the title.
                        storeFragment.getBinding78().countySpinner.setData(
                            counties.map {
                                SpinnerItem(
                                    id = it.countyId.toString(),
                                    title = it.name
                                )
                            }
                        )

                        storeFragment.getBinding78().countySpinner.refresh()

                        resetStoreSelection(storeFragment)
                    }

                    is ShowCities -> {
                        val cities = sideEffect.cities
                        storeFragment.getBinding78().citySpinner.setData(
                            cities.map {
                                SpinnerItem(
                                    id = it.cityId.toString(),
                                    title = it.name
                                )
                            }
                        )

                        // A new city list empties the county spinner, so no county from the
                        // earlier list stays selectable.
                        storeFragment.getBinding78().countySpinner.setData(
                            emptyList()
                        )

                        resetStoreSelection(storeFragment)
                    }

                    NONE ->{

                    }
                }

    }

    /**
     * The map and height flags are checked separately, so one state with both set runs both
     * actions.
     */
    fun update(sharedStoreStockState: SharedStoreStockState) {

        val sharedViewModel = storeFragment.sharedViewModel

        // Birden fazla action varsa sırasıyla işle
        when {
            sharedStoreStockState.shouldNavigateToMap -> {

                // Page 1 is shown at once; runnable steps 1 and 2 follow at 100 and 200 ms, so
                // step 1 always runs first.
                storeFragment.getBinding78().storeViewPager.currentItem = 1

                storeFragment.view?.postDelayed(StoreViewPagerRunnable(storeFragment,1), 100)

                storeFragment.view?.postDelayed(StoreViewPagerRunnable(storeFragment,2), 200)


                // The event is sent after the steps are scheduled but before they run.
                sharedViewModel.value.onEvent(
                    AddressListEvent.NAVIGATE_TO_MAP
                )
            }
        }

        if (sharedStoreStockState.shouldAdjustHeight) {
            // With both flags set, step 3 is posted at the same 100 ms as step 1, after it, so it
            // runs after step 1.
            storeFragment.view?.postDelayed(StoreViewPagerRunnable(storeFragment,3), 100)

            sharedViewModel.value.onEvent(
                StoreStocksUtil.ADJUST_HEIGHT
            )

        }

    }

    /**
     * Every static label and spinner placeholder is set from the state's string resource manager
     * on each call.
     */
    fun update(state: StoreStockStatusViewState) {
        val stringManager = state.stringResourceManager
            storeFragment.getBinding78().apply {
                storeStockStatusText.text = stringManager.getString(R.string.storeStockStatus)
                selectLocationText.text = stringManager.getString(R.string.selectLocationAndWeWillShowStores)
                storeListText.text = stringManager.getString(R.string.storeList)
                productNotFoundText.text = stringManager.getString(R.string.stockStatusProductNotFound)
                productNotFoundDescriptionText.text = stringManager.getString(R.string.stockStatusProductNotFoundDescription)
                citySpinner.setSpinnerPlaceHolder(stringManager.getString(R.string.chooseProvince))
                countySpinner.setPlaceHolderTexts(
                    stringManager.getString(R.string.chooseDistrict),
                    stringManager.getString(R.string.chooseAll),
                    stringManager.getString(R.string.chooseAllCounties)
                )
                searchButton.text =
                    stringManager.getString(R.string.searchFromStore)

            }

    }

    fun update(storeUi: StoreStockStatusUiState) {
        enableSearchButtonCheck(selectedCounty = storeUi.selectedCounties, selectedCity = storeUi.selectedCity)
    }

    private fun enableSearchButtonCheck(
        selectedCity: StoreCityUiModel,
        selectedCounty:List<StoreCountyUiModel>) {

        // Both conditions must hold: for example, cityId 34 with one county enables search, while
        // cityId -1 or an empty county list disables it.
        val isSearchButtonEnabled = selectedCity.cityId != -1L && selectedCounty.isNotEmpty()

        storeFragment.getBinding78().apply {
            searchButton.isEnabled = isSearchButtonEnabled
        }

    }

}
