/*
 * Three collectors connect the fragment to its view model's resource, event and state flows. Each
 * uses collectLatest, so a new emission cancels unfinished handling of the previous one. Insert
 * and update effects load the returned rules into the adapter, dismiss the fragment and hide
 * loading. Event handling shows an error message or a bottom-sheet location picker, and state
 * handling submits the rules, then sets the buttons and country field. Types not matched in a when
 * are ignored.
 */
package checkout.address.ui

import androidx.core.view.isVisible
import com.belrator.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.collectResources(fragment: AddBillingAddressFragment) =
    fragment.viewModel.resourcesFlow.collectLatest {
        when (it) {
            is OnBillingAddressInsert -> {
                fragment.adapter.addAll(it.address.rules)
                fragment.dismiss()
                fragment.callbacks.showLoading(false)
            }

            is OnBillingAddressUpdate -> {
                fragment.adapter.addAll(it.address.rules)
                fragment.dismiss()
                fragment.callbacks.showLoading(false)
            }
        }
    }

suspend fun CoroutineScope.collectEvents(fragment: AddBillingAddressFragment) =
    fragment.viewModel.eventFlow.collectLatest {
        when (it) {
            is SelectFirstError ->
                fragment.callbacks.showSlideDownError(it.message)

            is ShowAddressEntitySelectionDialog -> fragment.requireActivity().run {
                PickerBuilder(
                    ls = it.hint,
                    lcwRecyclerViewAdapterBase = LocationAdapter(headerDescription = facade),
                    items = it.locationEntityList
                ).showAsBottomSheet(
                    fragment.childFragmentManager,
                    PICKER_BOTTOM_SHEET_TAG
                )
            }
        }
    }

suspend fun CoroutineScope.collectState(fragment: AddBillingAddressFragment) =
    fragment.viewModel.stateFlow.collectLatest {

        // The button changes run in the commit callback, after the new list is applied, and inside
        // any() the name it is the rule. If any rule is required for FormThing, save is shown with
        // the viewState labels; otherwise save is hidden and cancel reads R.string.ok.
        fragment.adapter.submitList(it.addressRules) {
            if (it.addressRules.any { it.isRequired(FormThing) }) {
                fragment.binding.btSave.isVisible = true
                fragment.binding.btCancel.text = fragment.viewState.cancelButtonText
                fragment.binding.btSave.text = fragment.viewState.saveButtonText

            } else {
                fragment.binding.btSave.isVisible = false
                fragment.binding.btCancel.text = fragment.getString(R.string.ok)
            }
        }

        // For each string entry, clCountry is visible only while the current key equals FormThing.
        fragment.viewState.adapterStringMap.entries.forEach { adapterString ->
            fragment.binding.clCountry.isVisible =
                fragment.binding.clCountry.takeIf { adapterString.key == FormThing } != null
            fragment.adapter.setStringResource(adapterString.key, adapterString.value)
            fun getCountryText(): String {
                // Here it is the UiState, because forEach names its parameter adapterString. The
                // selected country's value is used only when geo-blocking is on and that value is
                // non-empty.
                return if (it.isGeoBlockingEnabled && !it.selectedCountry?.value.isNullOrEmpty())
                    it.selectedCountry?.value.orEmpty()
                else
                    fragment.getString(R.string.select_country)
            }

            fragment.binding.etCountry.setText(getCountryText())
        }
    }
