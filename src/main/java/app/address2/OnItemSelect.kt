package app.address2

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/**
 * An AddressEvent carrying a single LocationEntityUiModel.
 */
data class OnItemSelect(
    val item: LocationEntityUiModel
) : AddressEvent
