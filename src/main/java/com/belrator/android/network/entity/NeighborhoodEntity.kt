/*
 * Response whose streets key Gson reads as a list of Neighborhood objects.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.Neighborhood

data class NeighborhoodEntity(
    @SerializedName("streets")
    var streets: List<Neighborhood>
) : BaseEntity()
