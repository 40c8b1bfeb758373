/*
 * Forwards a saved address to the view model: case 0 sends InsertAddress, and any other case sends
 * UpdateAddress.
 */
package app.checkout.address5

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

class AddressSaveResultHandler(
    private val fragment: AddressListFragment,
    private val _case: Int,
) : (AddressUiModel) -> Unit {
    override fun invoke(p1: AddressUiModel) {
        when (_case) {
            0 -> fragment.viewModel.onAction(InsertAddress(p1))
            else -> fragment.viewModel.onAction(UpdateAddress(p1))
        }
    }
}
