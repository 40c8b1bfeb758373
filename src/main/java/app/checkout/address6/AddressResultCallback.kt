/*
 * Forwards an address returned by an address screen to the sheet's view model as an action.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

class AddressResultCallback(
    private val sheet: AddressSelectionSheet,
    private val index: Int
) : (AddressUiModel) -> Unit {
    override fun invoke(address: AddressUiModel) {
        when (index) {
            // Indices 0, 2 and 4 are the save callbacks; the others are select callbacks.
            0, 2, 4 -> sheet.viewModel.dispatch(InsertAddress(address))
            else -> sheet.viewModel.dispatch(UpdateAddress(address))

        }

    }
}
