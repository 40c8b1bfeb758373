/*
 * An effect that carries dropdown options and a hint for the entity selection dialog.
 */
package app.checkout.address

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class ShowAddressEntitySelectionDialog(val locationEntityList: List<LocationEntityUiModel>, val hint: String) : AddressEffect
