/*
 * Request body with a single required, non-null customer id, which Gson sends as customerId.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class ClusterRequest (
        @SerializedName("customerId") val customerId:String,

        )
