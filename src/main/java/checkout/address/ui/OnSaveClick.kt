package checkout.address.ui

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/** The billing address form's save: each bound field's value, in the list's order. */
data class OnSaveClick(val adapterItems: List<LocationEntityUiModel>) : AddressEvent
