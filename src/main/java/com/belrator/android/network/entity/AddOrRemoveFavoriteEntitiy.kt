/*
 * Gson-mapped response whose nullable data field comes from the JSON data key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class AddOrRemoveFavoriteEntitiy(
    @SerializedName("data")
    var data: myFavorites?
) : BaseEntity()
