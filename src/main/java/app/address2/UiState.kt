/*
 * Holds one snapshot of the pick point address screen: address rules, map focus point, the full
 * and filtered pick point lists, the selected entry, working-hours panel state, phone input fields
 * and map clusters. All properties are read-only, and the getters below only re-expose existing
 * fields under other names without storing anything extra.
 */
package app.address2

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import map.GeoPoint

data class UiState(
    val addressRuleList: List<AddressRuleUiModel>,
    val shouldUpdateMapCenter: GeoPoint?,
    val pickPointList: ArrayList<GetPickPointUiModel>?,
    val filteredPickPointList: List<GetPickPointUiModel>,
    val addressEntityTypeId: Long,
    val isWorkingHoursVisible: Boolean,
    val workingHoursArrow: Float,
    val pickPointIndex: Int,
    val hasMapInitialized: Boolean,
    val isEditPickPoint: Boolean,
    val pickPointTitle: String,
    val pickPointAddress: String,
    val phonePattern: String,
    val phoneRegex: String,
    val phoneNumber: String,
    val areaCode: String,
    val geoPhoneList: ArrayList<String>?,
    val isGeoBlockingEnabled: Boolean,
    val searchQuery: String,
    val mapClusters: List<Cluster>
) {
    /** The names the pick point view model reads the state by. */
    val addressRules: List<AddressRuleUiModel> get() = addressRuleList
    val focusPoint: GeoPoint? get() = shouldUpdateMapCenter
    /**
     * A null pickPointList reads as an empty list, so callers always get a list here, never null.
     */
    val pickPoints: List<GetPickPointUiModel> get() = pickPointList.orEmpty()
    val filteredPickPoints: List<GetPickPointUiModel> get() = filteredPickPointList
    val selectedLocationId: Long get() = addressEntityTypeId
    val isListExpanded: Boolean get() = isWorkingHoursVisible
    val arrowRotation: Float get() = workingHoursArrow
    val selectedIndex: Int get() = pickPointIndex
    val isMapLoaded: Boolean get() = hasMapInitialized
    /**
     * Same null-to-empty rule as pickPoints: a null geoPhoneList gives an empty list.
     */
    val areaCodes: List<String> get() = geoPhoneList.orEmpty()
    val clusters: List<Cluster> get() = mapClusters
    /**
     * Returns the same list as clusters, since both read mapClusters.
     */
    val markers: List<Cluster> get() = mapClusters
}
