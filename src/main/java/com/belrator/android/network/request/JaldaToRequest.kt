/*
 * Gson-mapped coordinate body; the two optional flags default to null and may be set after
 * construction.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class JaldaToRequest(

    @SerializedName("latitude")
    val latitude:Double,
    @SerializedName("longitude")
    val longitude:Double,

    @SerializedName("isVisible")
    var isVisible: Boolean? = null,

    @SerializedName("isMpStores")
    var isMpStores: Boolean? = null

)
