/*
 * Effect asking the screen to open a selection dialog for these entities.
 */
package app.address2

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class ShowAddressEntitySelectionDialog(
    val locationEntityList: List<LocationEntityUiModel>,
) : AddressEffect
