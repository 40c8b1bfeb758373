/*
 * Wraps a response whose nullable data key holds one Favorite list.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class FavoritesEntity(
    @SerializedName("data")
    var `data`: Favorite?
) : BaseEntity()
