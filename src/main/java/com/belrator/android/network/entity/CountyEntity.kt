/*
 * Gson response that holds the nullable County list read from the "counties" key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.County

data class CountyEntity(
    @SerializedName("counties")
    var counties : List<County>?

) : BaseEntity()
