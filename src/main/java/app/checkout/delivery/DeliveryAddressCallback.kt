package app.checkout.delivery

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/** The checkout's delivery address row: choosing, adding, editing, removing and refreshing addresses. */
interface DeliveryAddressCallback {
    fun onAddressIdChanged(addressId: Long)

    fun clearAddressSelection()

    fun onAddressSelected(address: AddressUiModel)

    fun refreshAddresses()

    fun clearAddressList()

    fun onEditAddress(address: AddressUiModel)

    fun onNewAddressClick()

    fun setAddressEnabled(status: Boolean)

    fun onAddressIdSelected(id: Long)

    fun onAddressChanged(address: AddressUiModel)

    fun onAddAddressClick()

    fun onAddressRefresh()

    fun removeAddress(address: AddressUiModel)
    // The "invoice to the same address" box is ticked (CheckoutAdapter's address row).
    fun onSameInvoiceAddressChecked()

    // The same box with its state, as the address row's deferred check action reports it.
    fun onAddressChecked(isChecked: Boolean)
}
