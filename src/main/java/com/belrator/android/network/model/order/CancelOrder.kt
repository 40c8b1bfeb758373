/*
 * Gson-mapped cancellation result with a message, an email and the order's details.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

data class CancelOrder(
        @SerializedName("succesMessage")        val succesMessage       : String?,
        @SerializedName("email")                val email               : String?,
        @SerializedName("orderDetail")          val orderDetail         : OrderDetail
)
