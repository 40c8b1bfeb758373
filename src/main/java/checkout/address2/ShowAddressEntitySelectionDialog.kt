package checkout.address2

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/**
 * UI event carrying the location entities to choose from and a hint.
 */
internal data class ShowAddressEntitySelectionDialog(
    val locationEntityList: List<LocationEntityUiModel>,
    val hint: String
) : UiEvent
