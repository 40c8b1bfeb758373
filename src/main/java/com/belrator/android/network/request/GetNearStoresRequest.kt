/*
 * Filters nearby stores by city, county and two flags; UNSELECTED is serialized too, defaulting to
 * -1.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class GetNearStoresRequest constructor(
        @SerializedName("UNSELECTED") var UNSELECTED: Int = -1,
        @SerializedName("cityId") var cityId: Int?,
        @SerializedName("countyId") var countyId: Int?,
        @SerializedName("isVisible") var isVisible: Boolean?,
        @SerializedName("isMpStores") var isMpStores: Boolean?
) {
    /**
     * No-arg form leaves every filter null, and Gson omits null fields by default.
     */
    constructor() : this(-1, null, null, null, null)
}
