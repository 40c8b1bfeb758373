package address

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/** The address form's effect once a rule's entries were picked: the picked entries (SuspendBlock kind 26). */
data class AddressEntitiesSelected(val items: List<LocationEntityUiModel>)
