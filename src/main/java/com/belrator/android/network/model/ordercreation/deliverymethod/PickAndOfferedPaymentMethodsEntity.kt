/*
 * Gson response for the payment-method step, extending BaseEntity with nullable agreement text,
 * order summary text and shopping cart.
 */
package com.belrator.android.network.model.ordercreation.deliverymethod

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.model.basket.ShoppingCart

data class PickAndOfferedPaymentMethodsEntity(
    @SerializedName("agreementInfo") val agreementInfo: String?,
    @SerializedName("orderSummaryInfo") val orderSummaryInfo: String?,
    @SerializedName("shoppingCart") val shoppingCart: ShoppingCart?
): BaseEntity()
