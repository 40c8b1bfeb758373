/*
 * Holds a Gson body for a delivery address, where deliveryMethod and neighborhoodId are sent as
 * deliveryType and districtId and isDistrictActive defaults to false.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class CustomerAddressByFastDeliveryRequest(
    @SerializedName("cityId") val cityId: Int,
    @SerializedName("countyId") val countyId: Int,
    @SerializedName("deliveryType") val deliveryMethod: Int,
    @SerializedName("districtId") val neighborhoodId: Int,
    @SerializedName("isDistrictActive") val isDistrictActive: Boolean = false,
)
