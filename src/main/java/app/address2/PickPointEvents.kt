package app.address2

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/*
 * What the pick point screen tells its view model (AddressEvent) and what the view model tells the
 * screen (AddressEffect), under the names PickPointViewModel.handleAction reads.
 */

/** The map moved to the focus point it was told; the point is cleared. */
object OnFocusPointConsumed : AddressEvent

/** The search text changed to [query]. */
data class SearchQueryChanged(val query: String) : AddressEvent

/** The address rule row at [position] was tapped. */
data class OnAddressRuleClick(val rule: AddressRuleUiModel, val position: Int) : AddressEvent

/** The list's arrow was tapped while the list was [isExpanded]. */
data class OnListToggle(val isExpanded: Boolean) : AddressEvent

/** A location was chosen in a rule's selection sheet. */
data class OnLocationEntitySelected(val entity: LocationEntityUiModel) : AddressEvent

/** The map finished loading. */
object OnMapLoaded : AddressEvent

/** The device's current location, to list the pick points near it. */
data class OnCurrentLocation(val latitude: Double, val longitude: Double) : AddressEvent

/** The phone field's area code and country chosen from the geo data. */
data class PhoneFieldGeoUpdate(val areaCode: String, val countryCode: String, val countryName: String) : AddressEvent

/** The map's zoom level changed. */
data class OnZoomChanged(val zoom: Float) : AddressEvent

/** The pick point list is to open. */
object ExpandList : AddressEffect

/** The pick point list is to close. */
object CollapseList : AddressEffect

/** The area code choice is to open with [items]. */
data class ShowAreaCodeDialog(val items: List<LocationEntityUiModel>) : AddressEffect

/** The map screen's district filter: the district chosen and the pick point to show on the map. */
data class PickPointFilterState(
    val district: String = "",
    val address: com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel? = null,
)
