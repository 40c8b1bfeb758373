/*
 * Response holding a possibly null list of orders and a separate total order count field.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.Order

data class OrderEntity(
        @SerializedName("orders") val orders: ArrayList<Order>?,
        @SerializedName("totalOrderCount") val totalOrderCount: Int
        ) : BaseEntity()
