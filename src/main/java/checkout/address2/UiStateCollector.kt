/*
 * Turns the add-address view model's output into view changes. Each state replaces the rows, sets
 * the sheet's expansion and picks the header variant. Each text bundle relabels the header and
 * buttons. One-off events open the location or phone-code pickers, start form validation, show the
 * first error, or pass a saved address to the caller and dismiss.
 */
package checkout.address2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.addressselect.AddressEntitySelectionSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lcw.feature.view.header.HeaderComponentView
import com.belrator.android.R

/**
 * When the sheet is expanded it is also made non-draggable. When it is collapsed, dragging is
 * allowed again.
 */
fun AddAddressFragment.AddressStateCollector(it: AddAddressUiState) {
    adapter.submitList(it.addressRuleList)
    val isExpanded = it.isExpanded
    val bottomSheetBehavior =
        BottomSheetBehavior.from(view?.parent as View)
    bottomSheetBehavior.state = if (isExpanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    //scroll kapatma
    bottomSheetBehavior.isDraggable = !isExpanded

    // Exactly one of the normal header and the BFM views is visible at a time.
    when (it.addressHeaderType) {
        AddAddressUiState.AddressHeaderType.NORMAL_HEADER -> {
            binding.hvAddAddress.visibility = View.VISIBLE
            binding.bfmViews.root.visibility = View.GONE
        }

        AddAddressUiState.AddressHeaderType.BFM_HEADER -> {
            binding.bfmViews.root.visibility = View.VISIBLE
            binding.hvAddAddress.visibility = View.GONE
        }
    }
}

fun AddAddressFragment.AddressStateCollector2(uiState: AddAddressViewState) {
    binding.hvAddAddress.updateHeader(uiState.headerTitle, onBackClick = { findNavController().popBackStack() })
    binding.saveAddressAndSelectBtn.setText(uiState.saveText)
    // The labels are copied into contentDescription so screen readers announce the same text.
    binding.saveAddressAndSelectBtn.contentDescription = uiState.saveText
    binding.saveAddressBtn.setText(uiState.cancelText)
    binding.saveAddressBtn.contentDescription = uiState.cancelText
    binding.bfmViews.bfmHeaderTitle.text = uiState.bfmHeaderTitle
}

fun AddAddressFragment.AddressStateCollector3(it: UiEvent) {
    when (it) {
        is ShowAddressSelection -> {
            val addressSelectionBottomSheetFragment = AddressEntitySelectionSheet.newLocationSelectionFragment(
                it.locationEntityList,
                stringResourceManager.formatString(R.string.searchKey, it.hint)
            )
            // The callback assigned to viewModelFactory receives the picked entry and forwards it
            // to the view model.
            addressSelectionBottomSheetFragment.viewModelFactory = { selectedItem ->
                viewModel.onLocationSelected(selectedItem)
            }
            addressSelectionBottomSheetFragment.show(
                childFragmentManager, "SelectionBottomSheetFragment"
            )
        }

        is ShowPhoneCodeSelector -> {
            // The phone list is captured from the current state when the event arrives. The later
            // selection is paired with this list even if the state changes while the picker is
            // open.
            val mobilePrefix = viewModel.stateOut.value.geoPhoneList

            val addressSelectionBottomSheetFragment = AddressEntitySelectionSheet.newLocationSelectionFragment(
                it.list
            )
            addressSelectionBottomSheetFragment.viewModelFactory = { selectedItem ->
                viewModel.onPhoneCodeSelected(mobilePrefix, selectedItem)
            }

            addressSelectionBottomSheetFragment.show(
                childFragmentManager, "PhoneCodeSelector"
            )
        }

        ValidateAddressForm -> SaveAddressAction(0, this)()

        is SelectFirstError -> {
            binding.addressErrorAlertView.showMessage(it.message)
        }

        is AddressInserted -> {
            // A null callback still lets the sheet dismiss, without reporting the address.
            onPrimarySelected?.invoke(it.address)
            dismiss()
        }

        is AddressUpdated -> {
            onSecondarySelected?.invoke(it.address)
            dismiss()
        }
    }
}

/** The sheet's header: its title, and a back button that runs [onBackClick]. */
internal fun HeaderComponentView.updateHeader(title: String, onBackClick: () -> Unit) =
    setHeaderContent(title, onBackClick)
