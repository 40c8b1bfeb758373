/*
 * Carries an updated address as an address effect.
 */
package app.address2

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnAddressUpdate(
    val address: AddressUiModel,
) : AddressEffect
