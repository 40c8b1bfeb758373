/*
 * An AddressEvent carrying an address just added, for the view model's onAction.
 */
package pelsabex

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class AddNewAddressAction(val address: AddressUiModel) : AddressEvent {
    override fun toString(): String = "AddNewAddress(addressUiModel=$address)"
}
