/*
 * Applies one emission from a view model flow to the fragment's views, and the tag decides how the
 * event is cast and handled. Tag 0 treats it as a one-shot screen action: it opens the add-address
 * sheet, clears the address selection, shows popups, or sends a result and dismisses. Tag 1 treats
 * it as PelsaBexUIState, filling the product, address and thank-you-note adapters and switching
 * views on or off. Any other tag treats it as PelsaBexViewState and sets the labels. The state
 * collector builds a new handler for each emission, so nothing is kept between calls.
 */
package pelsabex

import android.view.View
import app.util.platform.PlatformHelper
import app.util.BundleFactory
import com.lcw.feature.checkout.presentation.address.addaddress.model.AddAddressHeaderType
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R
import lottie.listener.ButtonOrientation
import ui.util.setFragmentResult

class PelsaBexEffectHandler constructor(
  private val tag: Int,
  private val fragment: PelsaBexFragment
) {
  public fun handle(event: Any) {
    when (tag) {
      0 -> {
        // The casts rely on the tag matching the flow. A mismatched tag and event throws
        // ClassCastException here.
        val event = event as AddressScreenListener
        when (event) {
          is ClickAction -> {
            val addAddressFragment = PlatformHelper.newAddAddressFragment(null, AddAddressHeaderType.BUY_FOR_ME)
            // Passes the sheet a reference to the fragment's gotoManageAddresses, which the sheet
            // calls through onPrimarySelected.
            addAddressFragment.onPrimarySelected = fragment::gotoManageAddresses
            addAddressFragment.show(fragment.getParentFragmentManager(), "AddAddressFragment")
          }
          is CategoryClickAction -> {
            val rvAddressList = fragment.binding.rvAddressList
            // Clear the current address selection and refresh the previously selected row
            val addressAdapter = fragment.addressAdapter
            // The old position is read before the reset so that row can be redrawn as unselected.
            // For example, an old value of 3 rebinds row 3, while an old value of -1 means nothing
            // was selected and nothing is notified.
            val selectedPosition = addressAdapter.selectedPosition
            addressAdapter.selectedPosition = -1
            if (selectedPosition != -1) {
              addressAdapter.notifyItemChanged(selectedPosition)
            }
            // post queues the relayout on the view's message queue, so it runs after this handler
            // returns.
            rvAddressList.post { rvAddressList.requestLayout() }
          }
          is ShowInfoPopupAction -> {
            fragment.popupDialogArgs(PopupDialogArgs(title = event.title, description = event.infoMessage, secondaryStartImage = null)) { }
          }
          is SendResultAndCloseAction -> {
            // The result is set before dismiss, under request key BUY_FOR_ME_RESULT, with the wish
            // list data stored in the bundle.
            setFragmentResult(BundleFactory.bundleOf(Pair("KEY_SELECTED_WISH_LIST_DATA", event.wishListData)), fragment, "BUY_FOR_ME_RESULT")
            fragment.dismiss()
          }
          is CancelAction -> {
            val generalString = fragment.stringResourceManager.getString(R.string.no)
            val generalString2 = fragment.stringResourceManager.getString(R.string.yes)
            val popupMessage = fragment.stringResourceManager.getString(R.string.pelsaBexCancelPopupMessage).replaceFirstChar { it.uppercase() }
            // Only PositiveAction, the "yes" button, forwards CloseClickEvent to the view model.
            // Any other action sends nothing.
            fragment.showPopupDialog(PopupDialogArgs(description = popupMessage, negativeButtonText = generalString, positiveButtonText = generalString2, buttonOrientation = ButtonOrientation.HORIZONTAL, image = R.drawable.ic_pop_up_black_warning, secondaryStartImage = null)) { action ->
              val obj = action as? BottomSheetAction.PositiveAction
              if (obj != null) {
                fragment.viewModel.handleEvent(CloseClickEvent())
              }
            }
          }
          is CloseScreenAction -> fragment.dismiss()
        }
      }
      1 -> {
        val event = event as PelsaBexUIState
        fragment.productAdapter.submitList(event.shoppingCart)
        val addresses = event.address
        // An empty list does not replace the adapter contents, so the earlier rows stay in the
        // adapter while the list is hidden.
        if (!addresses.isEmpty()) {
          fragment.addressAdapter.submitList(addresses)
        }
        // This code only ever hides the error; it never shows it.
        if (event.isAddressSelected) {
          fragment.binding.tvAddressError.setVisibility(View.GONE)
        }
        fragment.thankYouNoteAdapter.submitList(event.thankYouNotes)
        // The small add button appears with addresses, and
        // the large one replaces an empty list.
        fragment.binding.rvAddressList.setVisibility(if (!addresses.isEmpty()) View.VISIBLE else View.GONE)
        fragment.binding.btnAddNewAddress.setVisibility(if (!addresses.isEmpty()) View.VISIBLE else View.GONE)
        fragment.binding.btnAddNewAddressLarge.setVisibility(if (addresses.isEmpty()) View.VISIBLE else View.GONE)
        // The checkbox is enabled only when an address is selected and the list is non-empty.
        fragment.binding.cbThankYouNote.setEnabled(if (!event.isAddressSelected || addresses.isEmpty()) false else true)
      }
      else -> {
        val event = event as PelsaBexViewState
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, and getDimension returns pixels, so the size is
        // applied without being scaled again.
        fragment.binding.btnAddNewAddress.setTextSize(0, fragment.requireContext().getResources().getDimension(R.dimen.sp_12))
        fragment.binding.btnAddNewAddress.setText(fragment.stringResourceManager.getString(R.string.addNewAddress))
        fragment.binding.btnAddNewAddressLarge.setTextSize(0, fragment.requireContext().getResources().getDimension(R.dimen.sp_14))
        fragment.binding.btnAddNewAddressLarge.setText(fragment.stringResourceManager.getString(R.string.addNewAddress))
        fragment.binding.tvHeaderTitle.setText(event.pelsaBex)
        fragment.binding.btnGoToShare.setText(event.saveAndShare)
        fragment.binding.tvShareItem.setText(event.pelsaBexWishListTitle)
        fragment.binding.tvSelectAddress.setText(event.pelsaBexChooseDeliveryAddressTitle)
        fragment.binding.tvThankYouNote.setText(event.addThankYouNote)
        fragment.binding.cbThankYouNote.setText(event.iWantToAddThankYouNote)
        fragment.binding.tvAddressError.setText(event.mustChooseAddress)
      }
    }
  }
}
