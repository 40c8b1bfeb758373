/*
 * Renders the add-store address screen and reacts to its one-off events, with the integer given at
 * construction fixing which branch every emitted value takes. State values are written into the
 * fragment's binding, and view events drive the lazily created map fragment, the location
 * selection sheet, slide-down messages, scrolling and closing the screen. Clicks on the city and
 * county views and picks in the sheet go back through SelectionClickListener to the fragment's
 * view model, which answers with further state and events handled here. Each value must match the
 * type its branch casts it to, or the cast throws.
 */
package app.checkout.address8

import app.addressselect.AddressEntitySelectionSheet
import app.checkout.userinfo.HeaderClickListener
import app.extensions.setActive
import app.file.IllegalBranchException
import app.store.map.FetchStores
import app.store.map.LoadDefaultStores
import app.validation.ValidationModel
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.belrator.android.R

/**
 * Collector of the add-store address screen: [kind] 0 renders the selected city and county,
 * 1 renders the form content and any other value handles the one-off view events.
 */
class AddressFormStateObserver(@JvmField val kind: Int, @JvmField val fragment: AddStoreAddressFragment) :
    suspend (Any) -> Unit {

    /**
     * Dispatches on kind alone, so one instance only ever handles one kind of value.
     */
    override suspend fun invoke(value: Any) {
        when (this.kind) {
            0 -> {
                val state = value as UiState
                val activeBinding = fragment.binding
                activeBinding.citySelection.setSelectedItem(state.selectedCity?.name)
                activeBinding.countySelection.setSelectedItem(state.selectedCounty?.name)
                // 8 and 0 are View.GONE and View.VISIBLE, so the map group is removed from layout,
                // not just hidden, when shouldShowGroup is false.
                activeBinding.groupMap.setVisibility(if (!state.shouldShowGroup) 8 else 0)
            }
            1 -> {
                val state = value as AddStoreViewState
                val activeBinding = fragment.binding
                activeBinding.header.setUp(title = state.headerTitle, onBackClick = HeaderClickListener(fragment, 12))
                val cityMap = activeBinding.citySelection
                cityMap.setUp(state.cityTitle, "", state.cityHint, null)
                // Kinds 0 and 1 send OnCityClick and OnCountyClick to the view model.
                cityMap.setOnItemClickListener(SelectionClickListener(fragment, 0))
                val countyMap = activeBinding.countySelection
                countyMap.setUp(state.countyTitle, "", state.countyHint, null)
                countyMap.setOnItemClickListener(SelectionClickListener(fragment, 1))
                activeBinding.findNearStoresText.setText(state.findNearStoresTitle)
                val nameEditText = activeBinding.nameEditText
                nameEditText.setUp(state.receiverNameTitle, state.receiverNameTitle, state.receiverNameText, validator = fragment.nameValidator)
                val phoneRegex = state.phoneRegex
                // With an empty regex the phone field is not set up at all and keeps whatever it
                // showed before.
                if (phoneRegex.length > 0) {
                    val phoneEditText = activeBinding.phoneEditText

                    phoneEditText.setUp(state.areaCode, state.receiverNumberTitle, state.informationForPhoneNumber, state.phonePattern, validationModel = ValidationModel(state.phoneRegex, 102, state.phoneRequireErrorText, null, state.phoneRegexErrorText), phoneNumber = state.phoneNumber)
                }
                activeBinding.addStoreButton.setActive(state.addStore)
            }
            else -> {
                // Reading value on mapFragmentLazy creates the map fragment on first use, so only
                // the loading and city-and-county events bring it into being.
                val mapFragmentLazy = fragment.mapFragmentLazy
                val event = value as ViewEvent
                when (event) {
                    LoadingEvent -> {
                        val mapFragment = mapFragmentLazy.value
                        mapFragment.viewModel.send(LoadDefaultStores)
                        // Permission is asked only once the map is ready; otherwise only the
                        // default stores are requested.
                        if (mapFragment.isMapReady) {
                            mapFragment.requestLocationPermission()
                        }
                        fragment.binding.storesLayout.setVisibility(0)
                    }
                    is ShowAddressEntitySelectionDialog -> {
                        val newLocationSelectionFragment = AddressEntitySelectionSheet.newLocationSelectionFragment(event.locationEntityList, fragment.stringResourceManager.formatString(R.string.searchKey, event.hint))
                        // Kind 2 turns each picked LocationEntityUiModel into OnItemSelect for the
                        // view model.
                        newLocationSelectionFragment.viewModelFactory = SelectionClickListener(fragment, 2)
                        newLocationSelectionFragment.show(fragment.childFragmentManager, "SelectionBottomSheetFragment")
                    }
                    is OnCityAndCountySelected -> {
                        val mapFragment = mapFragmentLazy.value
                        val cityId = event.cityId
                        val countyId = event.countyId
                        mapFragment.viewModel.send(FetchStores(cityId, countyId))
                        fragment.binding.storesLayout.setVisibility(0)
                    }
                    is OnError -> {
                        LcwSlideDownMessageView.setMessage(fragment.binding.messageView, event.errorMessage)
                    }
                    is OnValidationError2 -> {
                        // Gathers every problem into one list: a missing store is also shown in
                        // the slide-down message, while name and phone errors are only listed. For
                        // example, no store picked plus a name error X gives the pleaseChooseStore
                        // text and X joined as "text|X"; with nothing wrong an empty string is
                        // sent.
                        val storeSelected = event.isStoreSelected
                        val arrayList = ArrayList<String>()
                        val activeBinding2 = fragment.binding
                        if (!storeSelected) {
                            val message = fragment.stringResourceManager.getString(R.string.pleaseChooseStore)
                            arrayList.add(message)
                            LcwSlideDownMessageView.setMessage(activeBinding2.messageView, message)
                        }
                        val nameEditText = activeBinding2.nameEditText
                        val phoneEditText = activeBinding2.phoneEditText
                        var nameError: String? = nameEditText.errorValue
                        // The stored error text is kept only while the field is invalid, so a
                        // stale message from an earlier check is dropped.
                        if (activeBinding2.nameEditText.isValid()) {
                            nameError = null
                        }
                        if (nameError != null) {
                            arrayList.add(nameError)
                        }
                        val phoneErrorValue = phoneEditText.errorValue
                        var phoneError: String? = null
                        if (!phoneEditText.isValid()) {
                            phoneError = phoneErrorValue
                        }
                        if (phoneError != null) {
                            arrayList.add(phoneError)
                        }
                        fragment.viewModel.send(OnValidationError(arrayList.joinToString("|")))
                    }
                    ScrollToErrorEvent -> {
                        val activeBinding3 = fragment.binding
                        val top = activeBinding3.storesLayout.getTop()
                        val root = activeBinding3.scrollView
                        // Moves horizontally back to 0 and vertically so the stores layout's top
                        // reaches the top of the view: with top 900 and scrollY 300 it scrolls
                        // down by 600.
                        root.smoothScrollBy(0 - root.getScrollX(), top - root.getScrollY(), 250)
                    }
                    is OnAddressInsert -> {
                        // The callback gets the address before the screen is dismissed.
                        fragment.cityAdapterFactory.invoke(event.address)
                        fragment.dismiss()
                    }
                    is OnStoreSelectedEffect -> {
                        fragment.countyAdapterFactory.invoke(event.store)
                        fragment.dismiss()
                    }
                    // A duplicate address closes the screen without calling either callback.
                    AddressDuplicateError -> {
                        fragment.dismiss()
                    }
                    else -> {
                        // Any event type not matched above fails loudly rather than being ignored.
                        throw IllegalBranchException(0)
                    }
                }
            }
        }
    }
}
