/*
 * Applies one of three kinds of value to the billing address fragment, chosen by index. Index 0 is
 * a view state for the header and button texts. Index 1 is a one-off effect: opening a selection
 * sheet, passing an inserted or updated address back, or showing an error. Any other index is the
 * UI state for the country row and the rule list. The state is held as Any and cast in each
 * branch, so the caller must pass the type that matches the index or the cast throws.
 */
package checkout.address.ui

import android.view.View
import app.addressselect.AddressEntitySelectionSheet
import app.checkout.address.ActionRunner
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView

class SelectionStateRenderer(
    private val index: Int,
    private val state: Any,
    private val fragment: AddBillingAddressFragment
) {

    fun render() {
        when (index) {
            0 -> {
                val viewState = state as ViewState
                with(fragment.binding) {
                    headerBinding.updateHeader(
                        titleText = viewState.headerTitle,
                        listener = ActionRunner(fragment, 23)
                    )
                    tvCountryTitle.text = viewState.countryTitle
                    btnSave.text = viewState.saveButtonText
                    btnCancel.text = viewState.cancelButtonText
                }
            }

            1 -> when (val effect = state as AddressEffect) {
                is ShowCountrySelectionBottomSheet -> AddressEntitySelectionSheet.defaultConfig
                    .newLocationSelectionFragment(effect.countryList)
                    .apply {
                        // Index 0 makes the picked entry come back as OnCountrySelected.
                        viewModelFactory = SelectionEventHandler(
                            fragment = fragment,
                            index = 0
                        )
                    }
                    .show(fragment.childFragmentManager, "SelectionBottomSheetFragment")

                is OnBillingAddressInsert -> {
                    // The address goes to the callback before the sheet closes. If the callback is
                    // null, the fragment is still dismissed.
                    fragment.asCalendar?.invoke(effect.address)
                    fragment.dismiss()
                }

                is OnBillingAddressUpdate -> {
                    fragment.getValue?.invoke(effect.address)
                    fragment.dismiss()
                }

                is SelectFirstError -> LcwSlideDownMessageView.showErrorMsg(
                    fragment.binding.slideDownMessageView,
                    effect.message
                )

                is ShowAddressEntitySelectionDialog -> AddressEntitySelectionSheet.defaultConfig
                    .newLocationSelectionFragment(
                        effect.locationEntityList,
                        effect.hint
                    )
                    .apply {
                        // Index 1 routes the pick as OnItemSelect rather than as a country
                        // selection.
                        viewModelFactory = SelectionEventHandler(fragment, 1)
                    }
                    .show(fragment.childFragmentManager, "SelectionBottomSheetFragment")
            }

            else -> {
                val uiState = state as UiState
                fragment.binding.etStreetAddress.clearFocus()
                // The country row is only ever made visible here and never hidden, so an empty
                // list keeps whatever visibility it had before.
                if (uiState.countryList.isNotEmpty()) {
                    fragment.binding.clCountry.visibility = View.VISIBLE
                }
                // A null selected country sets the text to an empty string.
                fragment.binding.tvCountry.text = uiState.selectedCountry?.countryName ?: ""
                fragment.adapter.submitList(uiState.addressRules)
            }
        }
    }
}
