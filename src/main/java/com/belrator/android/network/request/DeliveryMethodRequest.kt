package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * regionId, deliveryType and isPriteRixOrder have no defaults, so callers must pass them, even
 * as null. Coupons default to an empty list.
 */
data class DeliveryMethodRequest(
        @SerializedName("regionId") val regionId: Int?,
        @SerializedName("deliveryType") val deliveryType: Int?,
        @SerializedName("coupons") var coupons: MutableList<String>? = ArrayList(),
        @SerializedName("countyId") var countyId: Int? = null,
        @SerializedName("cityId") var cityId: Int? = null,
        @SerializedName("districtId") var districtId: Int? = null,
        @SerializedName("isPriteRixOrder") val isPriteRixOrder: Boolean?
)
