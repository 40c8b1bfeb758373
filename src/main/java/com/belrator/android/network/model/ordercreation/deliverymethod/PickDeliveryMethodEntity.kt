/*
 * Gson response after picking a delivery method, extending BaseEntity with the shopping cart,
 * customer addresses and active cargo company id.
 */
package com.belrator.android.network.model.ordercreation.deliverymethod

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.basket.ShoppingCart

/**
 * customerAddresses and activeCargoCompanyId are var, so callers can overwrite them after parsing.
 */
data class PickDeliveryMethodEntity(
    @SerializedName("shoppingCart") val shoppingCart: ShoppingCart?,
    @SerializedName("customerAddresses") var customerAddresses: List<Address>?,
    @SerializedName("activeCargoCompanyId") var activeCargoCompanyId: Int?

): BaseEntity()
