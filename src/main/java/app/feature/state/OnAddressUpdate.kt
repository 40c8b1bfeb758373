/*
 * Wraps one updated address as an immutable value for passing along.
 */
package app.feature.state

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnAddressUpdate(
    val address: AddressUiModel,
)
