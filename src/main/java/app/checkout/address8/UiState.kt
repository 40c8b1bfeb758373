/*
 * Selection state of the store form: the fetched city and county lists, the picked city, county
 * and store, and a group flag; UiEvent is the type of every input onEvent takes.
 */
package app.checkout.address8

import purchase.PurchaseItemUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class UiState(
    val cities: List<LocationEntityUiModel>,
    val selectedCity: LocationEntityUiModel?,
    val counties: List<LocationEntityUiModel>,
    val selectedCounty: LocationEntityUiModel?,
    val selectedStore: PurchaseItemUiModel?,
    val shouldShowGroup: Boolean
)

sealed interface UiEvent
