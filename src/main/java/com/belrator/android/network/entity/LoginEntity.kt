/*
 * Login response read by Gson: nullable customer, favorite and cart counts, session token,
 * favorite list id and image-search settings.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.login.Customer

data class LoginEntity(
    @SerializedName("customer")
    val customer: Customer?,
    @SerializedName("favListItemCount")
    val favListItemCount: Int?,
    @SerializedName("sessionToken")
    val sessionToken: String?,
    @SerializedName("shoppingCartItemCount")
    val shoppingCartItemCount: Int?,
    @SerializedName("favoriteListId")
    var favoriteListId: Int?,
    @SerializedName("productSearchConfirmationByImage")
    val searchByImage: ProductSearchConfirmationByImage?

) : BaseEntity()
