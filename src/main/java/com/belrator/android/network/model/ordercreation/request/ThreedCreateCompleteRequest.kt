/*
 * Gson request body carrying an order number and the isPriteRixOrder flag, both nullable.
 */
package com.belrator.android.network.model.ordercreation.request

import com.google.gson.annotations.SerializedName

data class ThreedCreateCompleteRequest(
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("isPriteRixOrder") val isPriteRixOrder: Boolean?
)
