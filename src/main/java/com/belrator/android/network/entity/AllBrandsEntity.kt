/*
 * Gson reads the brands array of a JSON response into a list that may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AllBrandsEntity(
    @SerializedName("brands")
    val brands: ArrayList<BrandEntity>?
) : BaseEntity()
