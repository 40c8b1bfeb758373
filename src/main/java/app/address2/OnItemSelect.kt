package app.address2

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/**
 * An AddressEvent carrying a single LocationEntityUiModel.
 */
data class OnItemSelect(
    val item: LocationEntityUiModel = LocationEntityUiModel(name = ""),
    /** The pick point list's row that was chosen, when the choice came from that list. */
    val position: Int = -1
) : AddressEvent
