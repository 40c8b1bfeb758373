/*
 * AddressUpdatedHandler reads this effect's type for kind 0 updates.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class ShowAddAddressDialog(
    val address: AddressUiModel?,
    val type: AddressType,
    val deliveryMethodId: Long
): CheckoutEffect
