package app.address2

import map.GeoPoint

/**
 * Equality compares all fields. The two ArrayList fields are mutable, so editing one in place
 * changes every state that shares that list.
 */
data class UiState(
    val addressRuleList: List<AddressRule>,
    val shouldUpdateMapCenter: GeoPoint?,
    val pickPointList: ArrayList<PickPoint>?,
    val filteredPickPointList: List<PickPoint>,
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
    val mapClusters: List<MapCluster>
)
