/*
 * Wraps a response whose data key lists option ids; data stays null when absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class FavoriteOptionListEntity (
    @SerializedName( "data")
    val data : ArrayList<OptionId>? = null
):BaseEntity()
