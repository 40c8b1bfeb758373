/*
 * Effect asking the view to offer these cities or counties with a hint.
 */
package app.checkout.address8

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class ShowAddressEntitySelectionDialog(
    val locationEntityList: List<LocationEntityUiModel>,
    val hint: String
) : ViewEvent
