/*
 * Address payload for Gson, plus a converter that turns a Short delivery-method code into the text
 * name kept in deliveryMethod.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * The neighborhoodId property is written under the JSON key districtId; the numeric ids default to
 * 0 rather than null.
 */
class AddressRequest(
    @SerializedName("corporateAddress") var corporateAddress: Boolean? = false,
    @SerializedName("addressDefinition") var addressDefinition: String? = null,
    @SerializedName("firstname") var firstname: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("phoneNumber") var phoneNumber: String? = null,
    @SerializedName("cityId") var cityId: Int? = 0,
    @SerializedName("countyId") var countyId: Int? = 0,
    @SerializedName("districtId") var neighborhoodId: Int? = 0,
    @SerializedName("address") var address: String? = null,
    @SerializedName("companyName") var companyName: String? = null,
    @SerializedName("taxOffice") var taxOffice: String? = null,
    @SerializedName("taxNumber") var taxNumber: String? = null,
    @SerializedName("customerAddressId") var customerAddressId: Int? = 0,
    @SerializedName("deliveryMethod") var deliveryMethod: String? = null,
    @SerializedName("streetName") var streetName: String? = null,
    @SerializedName("house") var house: String? = null,
    @SerializedName("flat") var flat: String? = null
) {

    /**
     * Short codes read by setDeliveryMethod; NONE is never tested there, so 0 falls through to the
     * shipping default.
     */
    companion object {
        val NONE: Short = 0
        val STORE_PICKUP: Short = 2
        val STORE_PICKUP_CLICK_COLLECT: Short = 4
        val FAST_DELIVERY: Short = 5
    }

    /**
     * Overloads the generated String setter by parameter type. Codes 2, 4 and 5 map to their
     * names; any other code, such as null, 0 or 3, gives SHIP_TO_CUSTOMER_ADDRESS.
     */
    fun setDeliveryMethod(s: Short?) {
        deliveryMethod = if (s == STORE_PICKUP) {
            "STORE_PICKUP"
        } else if (s == STORE_PICKUP_CLICK_COLLECT) {
            "STORE_PICKUP_CLICK_COLLECT"
        } else if (s == FAST_DELIVERY) {
            "FAST_DELIVERY"
        } else {
            "SHIP_TO_CUSTOMER_ADDRESS"
        }
    }
}
