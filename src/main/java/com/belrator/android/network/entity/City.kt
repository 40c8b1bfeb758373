/*
 * Gson-mapped city record with two integer identifiers, cityId and id, a name and a selected flag.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class City (
    @SerializedName("cityId")
    val cityId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("selected")
    val selected: Boolean
)
