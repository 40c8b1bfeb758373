package checkout.address.ui

import app.checkout.address.AddressEvent
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/**
 * The billing address form's country pick (SelectionEventHandler index 0), carrying the chosen
 * country.
 */
data class OnCountrySelected(val item: LocationEntityUiModel) : AddressEvent
