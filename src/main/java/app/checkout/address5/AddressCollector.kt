package app.checkout.address5

import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts the address list's streams on the screen: kind 0 the addresses ([UiState]) into the list,
 * any other kind the texts ([ViewState]) onto the add button.
 */
class AddressCollector(
    private val fragment: AddressListFragment,
    private val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> fragment.adapter.submitList((value as UiState).customerAddressList)
            else -> fragment.binding.btAddNewAddress.text = (value as ViewState).addAddressText
        }
    }
}
