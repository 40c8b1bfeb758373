/*
 * Pairs an id with a category id for each entry in HomePageCategory.
 */
package com.belrator.android.network.model.category

import com.google.gson.annotations.SerializedName

data class MenuCategory(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("categoryId")
    val categoryId: Int?
)
