/*
 * Maps a registration response to a customer, a session token, favourite and cart counts and a
 * favorite list id, on top of BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.login.Customer

/**
 * Only favoriteListId is a var, so it can change after parsing while the other fields stay fixed.
 */
data class RegisterEntitiy(
        @SerializedName("customer") val customer: Customer?,
        @SerializedName("favListItemCount") val favListItemCount: Int?,
        @SerializedName("sessionToken") val sessionToken: String?,
        @SerializedName("shoppingCartItemCount") val shoppingCartItemCount: Int?,
        @SerializedName("favoriteListId") var favoriteListId: Int?
): BaseEntity()
