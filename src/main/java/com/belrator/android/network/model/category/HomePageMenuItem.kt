/*
 * One home page menu entry, filled from JSON by Gson; it is Serializable like the HomePageMenu
 * holding it.
 */
package com.belrator.android.network.model.category

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HomePageMenuItem(
        @field:SerializedName("menuId")
        val menuId: Int?,
        @field:SerializedName("title")
        val title: String?,
        @field:SerializedName("imageUrl")
        val imageUrl: String?,
) : Serializable
