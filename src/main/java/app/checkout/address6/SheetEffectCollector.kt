/*
 * Turns the view model's three flows into UI work on AddressSelectionSheet. One collector applies
 * selection settings to the header and title, one feeds the adapter, and one carries out events by
 * closing the sheet or showing a dialog. Each screen it opens gets a pair of AddressResultCallback
 * objects, with even indices for save and odd ones for select, so results return to the view model
 * as insert or update actions.
 */
package app.checkout.address6

import addaddress.createAddressScreen
import androidx.core.os.bundleOf
import checkout.address.ui.AddBillingAddressFragment
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R
import kotlinx.coroutines.flow.FlowCollector
import app.address2.PickPointMapFragment
import lottie.listener.ButtonOrientation

sealed class AddressEffectCollector<T> : FlowCollector<T> {
    abstract override suspend fun emit(value: T)

    class SheetEffectCollector(
        private val sheet: AddressSelectionSheet
    ) : AddressEffectCollector<CheckoutEvent>() {

        override suspend fun emit(value: CheckoutEvent) {
            when (value) {
                Dismiss -> sheet.dismiss()

                is ShowDeleteDialog -> sheet.popupDialog.run {
                    // The shared popup gets fresh arguments each time, and its dismissCallback
                    // captures this event's id, so the deletion targets the address that was
                    // tapped.
                    arguments = bundleOf(
                        "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                            title = value.title,
                            description = value.description,
                            positiveButtonText = value.positiveButtonText,
                            buttonOrientation = ButtonOrientation.HORIZONTAL,
                            image = R.drawable.ic_pop_up_black_warning,
                            secondaryStartImage = null
                        )
                    )
                    dismissCallback = {
                        sheet.viewModel.dispatch(
                            LoadAddressAction(value.addressId)
                        )
                    }
                    show(sheet.childFragmentManager, "PopupDialog")
                }

                is ShowAddAddressDialog -> createAddressScreen(
                    deliveryType = value.deliveryType,
                    address = value.address,
                    onSaveClick = AddressResultCallback(sheet, 0),
                    onSelectAddress = AddressResultCallback(sheet, 1),
                    isMPStore = value.isMPStore
                ).show(sheet.childFragmentManager, "AddAddressFragment")

                is ShowAddPickPointDialog -> {
                    // Pick point and billing screens go to the parent's fragment manager, while
                    // the add-address screen above uses the sheet's child manager.
                    val pickPoint = PickPointMapFragment.newInstance(value.address)
                    pickPoint.onSaveClick = AddressResultCallback(sheet, 2)
                    pickPoint.onSelectAddress = AddressResultCallback(sheet, 3)
                    pickPoint.show(sheet.parentFragmentManager, "AddAddressFragment")

                }

                is ShowAddBillingDialog -> AddBillingAddressFragment.newInstance(value.address).apply {
                    onSaveClick = AddressResultCallback(sheet, 4)
                    onSelectAddress = AddressResultCallback(sheet, 5)

                }.show(sheet.parentFragmentManager, "AddAddressFragment")

            }
        }
    }


    class StateEffectCollector(
        private val sheet: AddressSelectionSheet
    ) : AddressEffectCollector<ViewState>() {
        override suspend fun emit(value: ViewState) {
            // Closing from the header icon calls dismiss rather than cancel, so no CLOSED_BY_USER
            // reason is recorded and onDismiss publishes a result.
            sheet.binding.headerView.setHeaderContent(value.title, onEndIconClickListener = {
                sheet.dismiss()
            })

            val headerText = value.addressLabel
            sheet.binding.titleText.text = headerText
            sheet.binding.titleText.contentDescription = headerText
        }
    }


    class AddressSelectionEffectCollector(
        private val sheet: AddressSelectionSheet
    ) : AddressEffectCollector<UiState>() {

        override suspend fun emit(value: UiState) {
            sheet.addressAdapter.selectedPosition = value.selectedAddressId

            // The sheet type decides which list is shown: the invoice list for InvoiceAddress, and
            // the address list for any other type.
            if (sheet.viewModel.selectionStateFlow.value.type.name == "InvoiceAddress") {
                sheet.addressAdapter.submitData(value.invoiceList)
            } else {
                sheet.addressAdapter.submitData(value.addressList)
            }

        }
    }
}
