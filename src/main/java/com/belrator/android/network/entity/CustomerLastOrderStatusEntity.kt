/*
 * Wraps the order status parsed from the response's "data" key in a BaseEntity response.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.OrderStatus

data class CustomerLastOrderStatusEntity(
    @SerializedName("data")
    var orderStatus: OrderStatus?,
) : BaseEntity()
