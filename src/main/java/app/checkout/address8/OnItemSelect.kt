/*
 * Event carrying the city or county picked in the sheet.
 */
package app.checkout.address8

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class OnItemSelect(val item: LocationEntityUiModel) : UiEvent
