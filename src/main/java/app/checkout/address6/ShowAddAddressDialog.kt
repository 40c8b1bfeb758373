/*
 * Checkout event carrying a nullable address, a delivery type string and a nullable isMPStore
 * flag.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class ShowAddAddressDialog(
    val address: AddressUiModel?,
    val deliveryType: String,
    val isMPStore: Boolean?
) : CheckoutEvent
