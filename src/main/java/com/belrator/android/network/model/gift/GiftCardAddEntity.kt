/*
 * Holds the cart counts, a removed-items flag and the cart id read by Gson, and a missing JSON key
 * leaves its field null.
 */
package com.belrator.android.network.model.gift

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCardAddEntity(
    @SerializedName("availableItemCount")
    val availableItemCount: Int?,
    @SerializedName("cartItemCount")
    val cartItemCount: Int?,
    @SerializedName("isItemsRemoved")
    val isItemsRemoved: Boolean?,
    @SerializedName("shoppingCartId")
    val shoppingCartId: Int?
):Serializable
