/*
 * Carries the startup response: a guest session id, cart and favourites counts, an optional
 * customer id and Customer, and the image-search confirmation setting.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.login.Customer

data class InitializationEntity(
    @SerializedName("guestSessionId") val guestSessionId: String,
    @SerializedName("shoppingCartItemCount") val shoppingCartItemCount: Int?,
    @SerializedName("favListItemCount") val favListItemCount: Int?,
    @SerializedName("customerId") val customerId: Long?,
    @SerializedName("customer") val customer: Customer?,
    @SerializedName("productSearchConfirmationByImage") val searchByImage: ProductSearchConfirmationByImage?
) : BaseEntity()
