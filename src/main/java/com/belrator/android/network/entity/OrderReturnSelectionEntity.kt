/*
 * Response for choosing what to return from an order: the available return reasons, the order's
 * items as cart items, and the non-null order id.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.order.ReturnReason

data class OrderReturnSelectionEntity(
        @SerializedName("returnReasons") val returnReasons: List<ReturnReason>?,
        @SerializedName("orderDetailItems") val orderDetailItems: List<ShoppingCartItem>?,
        @SerializedName("orderId") val orderId: Int,
        ): BaseEntity()
