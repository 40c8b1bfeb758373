/*
 * Holds an address and its contact details as a request body, with each property written to JSON
 * under the key given in its Gson annotation.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Only deliveryMethod, addressType and externalReferanceCode lack defaults and must be passed; the
 * three Int ids default to 0, so unset ids are sent as 0, while null values are left out under
 * Gson's default settings.
 */
data class AddressWareHouseRequest(
    @SerializedName("addressDefinition") var addressDefinition: String? = null,
    @SerializedName("firstname") var firstname: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("phoneNumber") var phoneNumber: String? = null,
    @SerializedName("cityId") var cityId: Int? = 0,
    @SerializedName("countyId") var countyId: Int? = 0,
    @SerializedName("address") var address: String? = null,
    @SerializedName("customerAddressId") var customerAddressId: Int? = 0,
    @SerializedName("deliveryMethod") val deliveryMethod: String,
    @SerializedName("addressType") val addressType: String,
    @SerializedName("externalReferanceCode") val externalReferanceCode: String?,
)
