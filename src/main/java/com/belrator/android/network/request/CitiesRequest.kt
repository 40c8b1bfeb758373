/*
 * Request body that Gson serializes with a store flag, which defaults to 0, and an optional
 * express-delivery flag.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class CitiesRequest(

        @SerializedName("hasStore")
        var hasStore:Int?  = 0,
        @SerializedName("isExpressDelivery")
        var isExpressDelivery: Boolean? = null
) {





}
