/*
 * Return-option event holding the location entities for a selection dialog and its hint.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class ShowEntitySelectionDialog(
    val locationEntityList: List<LocationEntityUiModel>,
    val hint: String
) : ReturnOptionEvent
