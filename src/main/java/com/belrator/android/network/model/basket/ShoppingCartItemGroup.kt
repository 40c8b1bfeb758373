/*
 * Groups cart items by seller, as read from JSON through Gson.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of a group succeeds only if Item and Suggestion are Serializable too.
 */
data class ShoppingCartItemGroup(
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("sellerId")
    val sellerId: Int?,
    @SerializedName("sellerTotalQuantity")
    val sellerTotalQuantity: Int?,
    @SerializedName("sellerName")
    val sellerName: String?,
    @SerializedName("suggestionList")
    val suggestionList: List<Suggestion>?
) : Serializable
