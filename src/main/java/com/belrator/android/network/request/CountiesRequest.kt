/*
 * Request body for counties: cityId has no default and may be null, and the flags match the cities
 * request.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class CountiesRequest(
@SerializedName("cityId")val cityId: Int?,
@SerializedName("hasStore") var hasStore: Int? = 0,
@SerializedName("isExpressDelivery")
var isExpressDelivery: Boolean? = null) {


}
