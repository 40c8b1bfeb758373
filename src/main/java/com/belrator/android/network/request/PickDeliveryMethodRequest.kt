/*
 * Gson body carrying a delivery type code and the isPriteRixOrder flag.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class PickDeliveryMethodRequest(
    @SerializedName("deliveryType") val deliveryType: Int?,
    @SerializedName("isPriteRixOrder") val isPriteRixOrder: Boolean?,
)
