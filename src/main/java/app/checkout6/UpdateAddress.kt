/*
 * Event carrying an edited address together with its address type.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class UpdateAddress(
    val address: AddressUiModel,
    val type: AddressType
) : UiEvent
