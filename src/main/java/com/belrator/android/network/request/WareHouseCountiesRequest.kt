/*
 * Carries one nullable, mutable city id, sent under the key cityId.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class WareHouseCountiesRequest(
    @SerializedName("cityId")
    var cityId: Int?,
)
