/*
 * Groups the UserFilter entries under one page id, read from the pageId and userFilters keys.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterPage(
    @SerializedName("pageId")
    var pageId: String?,
    @SerializedName("userFilters")
    var userFilters: ArrayList<UserFilter>?
) : Serializable
