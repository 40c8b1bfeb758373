/*
 * Binds a JSON group id to its list of MenuCategory entries.
 */
package com.belrator.android.network.model.category

import com.google.gson.annotations.SerializedName

data class HomePageCategory(
    @SerializedName("categories")
    val categories: List<MenuCategory>?,
    @SerializedName("groupId")
    val groupId: Int?
)
