/*
 * Response holding a possibly null list of order returns and a total count that may also be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.OrderReturn

data class OrderReturnEntity(
        @SerializedName("orderReturns") val orderReturns: ArrayList<OrderReturn>?,
        @SerializedName("totalCount") val totalCount: Int?,
        ) : BaseEntity()
