/*
 * Gson-mapped order summary; grandTotal and orderDate arrive as strings, so any arithmetic or date
 * logic must parse them first.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

data class Order(
	@SerializedName("orderDate") val orderDate: String?,
	@SerializedName("orderId") val orderId: Int?,
	@SerializedName("orderNumber") val orderNumber: String?,
	@SerializedName("orderStatus") val orderStatus: String?,
	@SerializedName("grandTotal") val grandTotal: String?,
	@SerializedName("orderStatusMessage") val orderStatusMessage: String?,
	@SerializedName("deliveryMethodId") val deliveryMethodId: Int?,
	@SerializedName("orderStatusColorHexCode") val orderStatusColorHexCode: String?
)
