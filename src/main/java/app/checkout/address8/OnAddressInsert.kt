/*
 * Effect carrying the store address the server saved.
 */
package app.checkout.address8

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnAddressInsert(val address: AddressUiModel) : ViewEvent
