/*
 * Gson maps countyId and id as two separate integers, plus a name and a selected flag.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class County(
    @SerializedName("countyId")
    val countyId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("selected")
    val selected: Boolean
)
