/*
 * Gson wrapper for the delivery method list, which is null when the key is absent.
 */
package com.belrator.android.network.model.deliveryoption

import com.google.gson.annotations.SerializedName

data class DeliveryOptions(
    @SerializedName("deliveryMethodData")
    val deliveryMethodData: List<DeliveryMethodData>?
)
