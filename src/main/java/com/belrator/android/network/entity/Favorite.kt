/*
 * Holds one favourites list from the server: its id, the product entries, and a flag on whether
 * its items still exist.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Product

data class Favorite(
    @SerializedName("favoriteListId")
    var favoriteListId: Int?,
    @SerializedName("favourites")
    var favourites: ArrayList<Product>?,
    @SerializedName("isFavouriteListItemsStillExist")
    var isFavouriteListItemsStillExist: Boolean?
)
