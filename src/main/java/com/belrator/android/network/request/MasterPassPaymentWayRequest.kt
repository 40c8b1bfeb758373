/*
 * Gson-mapped body whose only field is a required integer order id.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class MasterPassPaymentWayRequest(
    @SerializedName("orderId")
    val orderId: Int
)
