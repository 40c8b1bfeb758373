/*
 * Carries a newly inserted address as an address effect.
 */
package app.address2

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnAddressInsert(
    val address: AddressUiModel,
) : AddressEffect
