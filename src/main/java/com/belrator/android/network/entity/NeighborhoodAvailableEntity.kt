/*
 * Gson maps the JSON key isDistrictActive onto isNeighborhoodAvailable, which stays null when
 * absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class NeighborhoodAvailableEntity(
    @SerializedName("isDistrictActive")
    var isNeighborhoodAvailable: Boolean?
) : BaseEntity()
