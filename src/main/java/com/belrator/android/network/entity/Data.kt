/*
 * Carries the LastOrderStatus list parsed from the "customerOrderStatuses" key, and supports Java
 * serialization.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.LastOrderStatus
import java.io.Serializable

data class Data(
    @SerializedName("customerOrderStatuses")
    var customerOrderStatuses: List<LastOrderStatus>,
) : Serializable
