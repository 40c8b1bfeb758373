/*
 * Event with the form's entries; onEvent updates or inserts them by address id.
 */
package checkout.address2

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class OnSaveClick(val addressEntityList: ArrayList<LocationEntityUiModel>) : AddressEvent
