/*
 * Response for an order cancellation: a nullable message read from the succesMessage key, plus a
 * non-null OrderDetail.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.OrderDetail

data class CancelOrderEntity(
	@SerializedName("succesMessage")
	val succesMessage: String?,
	@SerializedName("orderDetail")
	val orderDetail: OrderDetail
) : BaseEntity()
