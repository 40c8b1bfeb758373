/*
 * Turns address list callbacks into view model actions. The handler index picks the meaning: 0
 * selects, 1 edits, and any other index removes by id.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

internal class AddressClickHandler(
    private val fragment: AddressSelectionSheet,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(any: Any?) = when (index) {
        0 -> {
            val addressUiModel = any as AddressUiModel

            if (addressUiModel.isValidName) {
                // Picking the address that is already selected first sends a user-close dismissal.
                // The click action is still sent after it, and the sheet then closes.
                if (addressUiModel.customerAddressId == fragment.viewModel.addressState.value.selectedAddressId) {
                    fragment.viewModel.send(DismissAction(DismissReason.CLOSED_BY_USER))
                }

                fragment.viewModel.send(AddressClickAction(addressUiModel))
                fragment.dismiss()
            } else {
                fragment.viewModel.send(EditAddressClickAction(addressUiModel))
            }
        }
        1 -> {
            val addressUiModel = any as AddressUiModel

            fragment.viewModel.send(EditAddressClickAction(addressUiModel))
        }
        else -> {
            // Removal receives a Long id, not a model, so any other payload throws
            // ClassCastException.
            val addressId = any as Long

            fragment.viewModel.send(RemoveAddressAction(addressId))
        }
    }
}
