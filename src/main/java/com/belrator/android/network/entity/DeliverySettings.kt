/*
 * Groups click-and-collect and fast-delivery settings with the shopping cart; unlike the other
 * classes here it neither extends BaseEntity nor is Serializable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCart

data class DeliverySettings(
    @SerializedName("clickAndCollect")
    val clickAndCollect: ClickAndCollect,
    @SerializedName("fastDelivery")
    val fastDelivery: FastDelivery,
    @SerializedName("shoppingCart")
    val shoppingCart: ShoppingCart
)
