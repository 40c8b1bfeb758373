/*
 * Serializable Gson model of an order action; its fields are var, so holders can change them after
 * parsing.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderAction(
    @SerializedName("trackingUrl")      var trackingUrl: String?,
    @SerializedName("orderNumber")      var orderNumber: String?,
    @SerializedName("instanceType")     var instanceType: String?

) : Serializable
