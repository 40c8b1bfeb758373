/*
 * Event carrying a picked location; onEvent marks its matching rule selected.
 */
package checkout.address2

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class OnItemSelect(val item: LocationEntityUiModel) : AddressEvent
