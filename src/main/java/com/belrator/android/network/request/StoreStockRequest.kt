/*
 * Holds a city id, a list of county ids and an urunId for Gson serialization.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Only countyList has no default, so every caller must supply it.
 */
class StoreStockRequest(
    @SerializedName("cityId")
var cityId: Int = 0,
    @SerializedName("countyList")
var countyList: List<Int>,
    @SerializedName("urunId")

var urunId: Int = 0


)
