package app.checkout.address5

import addaddress.createAddressScreen
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.lcw.feature.widget.PopupDialogArgs
import lottie.listener.ButtonOrientation

/**
 * Carries out the address list's one-off events ([kind] is the merged handler's index, unused):
 * back, the delete question, the add or edit screen and the result messages.
 */
class UiEventHandler(
    private val fragment: AddressListFragment,
    private val kind: Int,
) : suspend (ViewEvent) -> Unit {
    override suspend fun invoke(event: ViewEvent) {
        when (event) {
            OnBackRequested -> fragment.navigator.navigateUp(fragment.findNavController())

            // The one popup of the screen asks; deleting starts only from its positive button
            // (the cancel button has its own callback, or the popup's dismissal would report yes).
            is ShowDeleteDialog -> fragment.divider.run {
                arguments = bundleOf(
                    "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                        description = event.deleteAddressWarnText,
                        positiveButtonText = event.deleteText,
                        negativeButtonText = event.cancelText,
                        buttonOrientation = ButtonOrientation.HORIZONTAL,
                        secondaryStartImage = null,
                    )
                )
                positiveCallback = { fragment.viewModel.onAction(OnDeleteConfirm(event.addressId)) }
                negativeCallback = {}
                show(fragment.childFragmentManager, "PopupDialog")
            }

            // A saved new address is inserted into the list, an edited one replaces its row.
            is ShowAddAddressDialog -> createAddressScreen(
                deliveryType = event.deliveryMethod,
                address = event.address,
                onSaveClick = AddressSaveResultHandler(fragment, 0),
                onSelectAddress = AddressSaveResultHandler(fragment, 1),
                isMPStore = null,
            ).show(fragment.childFragmentManager, "AddAddressFragment")

            is ShowSlideMessage -> event.message?.let {
                Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
