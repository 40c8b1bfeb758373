/*
 * Response body with an order's detail and an optional email, mapped by Gson and extending
 * BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.OrderDetail

data class OrderDetailEntity(
        @SerializedName("email") val email: String?,
        @SerializedName("orderDetail") val orderDetail: OrderDetail
        ) : BaseEntity()
