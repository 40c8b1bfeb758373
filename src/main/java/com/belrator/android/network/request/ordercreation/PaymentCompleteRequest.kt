/*
 * Completion request body carrying one nullable order flag.
 */
package com.belrator.android.network.request.ordercreation

import com.google.gson.annotations.SerializedName

data class PaymentCompleteRequest(
@SerializedName("isPriteRixOrder")
val isPriteRixOrder: Boolean?
)
