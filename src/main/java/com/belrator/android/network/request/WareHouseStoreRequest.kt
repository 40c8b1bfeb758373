/*
 * Gson request body of location identifiers.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * The neighborhood fields serialize under the district JSON keys, and default to 0 and false.
 */
data class WareHouseStoreRequest(
    @SerializedName("countyId")
    var countyId: Int?,
    @SerializedName("cityId")
    var cityId: Int?,
    @SerializedName("districtId")
    var neighborhoodId: Int? = 0,
    @SerializedName("isDistrictActive")
    var isNeighborhoodActive: Boolean = false
)
