/*
 * Gson reads the favourite-list and cart item counts here; because they are Int, a missing key
 * leaves 0.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class MergeShoppingCartEntity(
    @SerializedName("favListItemCount")
    val favListItemCount: Int,
    @SerializedName("shoppingCartItemCount")
    val shoppingCartItemCount: Int
) : BaseEntity()
