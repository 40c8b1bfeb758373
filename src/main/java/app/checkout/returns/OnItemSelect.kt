/*
 * Action carrying the location or bank item picked from a list.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class OnItemSelect(val item: LocationEntityUiModel) : ReturnOptionAction
