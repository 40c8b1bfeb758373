/*
 * AddressUpdatedHandler reads this effect's type for kinds other than 0 or 1.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class ShowBillingAddressDialog(
    val address: AddressUiModel?,
    val type: AddressType
): CheckoutEffect
