/*
 * Groups home page menu items under a group id; the item list is a mutable ArrayList that can be
 * replaced.
 */
package com.belrator.android.network.model.category

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HomePageMenu(
        @field:SerializedName("groupId")
        val groupId: Int?,
        @field:SerializedName("homePageMenuItems")
        var homePageMenuItems: ArrayList<HomePageMenuItem>?
) : Serializable
