/*
 * One filter group and its list of items, read by Gson and Serializable as a whole, items
 * included.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Filter(
    @SerializedName("displayOrder") val displayOrder: Int?,
    @SerializedName("filterType") val filterType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("justSelected") var justSelected: Boolean?,
    @SerializedName("filterId") val filterId: String?,
    @SerializedName("instanceType") val instanceType: String?,
    @SerializedName("filterItems") var filterItems: ArrayList<FilterItem>,
    @SerializedName("removeFromRequest") val removeFromRequest: Boolean?
) : Serializable
