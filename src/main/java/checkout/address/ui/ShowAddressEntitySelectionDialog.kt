/*
 * Effect holding the locations and hint that collectEvents hands to a bottom-sheet picker.
 */
package checkout.address.ui

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class ShowAddressEntitySelectionDialog(
    val locationEntityList: List<LocationEntityUiModel>,
    val hint: String
) : AddressEffect
