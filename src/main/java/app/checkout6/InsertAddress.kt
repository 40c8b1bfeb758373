/*
 * UI event that carries an AddressUiModel for inserting an address.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class InsertAddress(
    val address: AddressUiModel
) : UiEvent
