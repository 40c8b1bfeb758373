/*
 * Response with the available payment methods and the shopping cart, either of which may be null,
 * extending BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.payment.PaymentMethod

data class PaymentMethodsEntity(
    @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethod>?,
    @SerializedName("shoppingCart") val shoppingCart: ShoppingCart?
) : BaseEntity()
