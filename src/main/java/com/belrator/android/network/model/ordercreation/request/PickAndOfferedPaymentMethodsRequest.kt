/*
 * Gson request body for payment methods; all fields are nullable, and Gson by default leaves null
 * fields out of the JSON.
 */
package com.belrator.android.network.model.ordercreation.request

import com.google.gson.annotations.SerializedName

data class PickAndOfferedPaymentMethodsRequest(
    @SerializedName("paymentMethodCollectorId") val paymentMethodCollectorId: Int?,
    @SerializedName("isPriteRixOrder") val isPriteRixOrder: Boolean?,
    @SerializedName("useGiftCardBalance") val useGiftCardBalance: Boolean?

)
