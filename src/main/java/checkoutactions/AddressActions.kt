package checkoutactions

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/** The clicks of the checkout screen's address row. */
interface AddressActions {
    fun onDeleteShippingAddress(addressId: Long)
    fun onDeleteInvoiceAddress(addressId: Long)
    fun onDeliveryAddressClick()
    fun onInvoiceAddressClick()
    fun onPickPointListClick()
    fun onAddressListClick()
    fun onAddNewAddress(address: AddressUiModel)
    fun onEditShippingAddress(address: AddressUiModel)
    fun onEditInvoiceAddress(address: AddressUiModel)
    fun onEditPickPointAddress(address: AddressUiModel)
    fun onSameAddressChecked(checked: Boolean)
    fun onInvoiceCheckBoxClick(currentState: Boolean)
    fun onContinueClick()
}
