/*
 * Holds the rows the selection sheet shows and whether its search field is enabled.
 */
package app.addressselect

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

data class AddressSelectionUiState(
    val selectionList: List<LocationEntityUiModel>,
    val isSearchEnabled: Boolean
) {

    override fun toString() =
        "UiState(selectionList=$selectionList, isSearchEnabled=$isSearchEnabled)"
}
