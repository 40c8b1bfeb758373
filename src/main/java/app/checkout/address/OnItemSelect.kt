/*
 * Address event carrying one picked location entity to the view model.
 */
package app.checkout.address

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class OnItemSelect(
    val item: LocationEntityUiModel
) : AddressEvent
