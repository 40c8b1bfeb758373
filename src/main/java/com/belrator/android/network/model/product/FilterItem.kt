/*
 * One selectable filter option read by Gson, plus two UI-only fields that Gson and Java
 * serialization both skip.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterItem(
        @SerializedName("filterItemStatus") var filterItemStatus: String?,
        @SerializedName("genderId") val genderId: Int?,
        @SerializedName("productGroupId") val productGroupId: Int?,
        @SerializedName("title") val title: String?,
        @SerializedName("customTitle") val customTitle: String?,
        @SerializedName("value") val value: Int?,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("instanceType") val instanceType: String?,
        @SerializedName("iconPath") var iconPath: String?,
        @SerializedName("heightValueId") val heightValueId: Int?,
        @SerializedName("sizeValueId") val sizeValueId: Int?
) : Serializable {
    /**
     * The JvmName annotations let Java see getIsSelected/setIsSelected. Because this field sits
     * outside the constructor, equals, hashCode and copy ignore it.
     */
    @Transient
    @get:JvmName("getIsSelected")
    @set:JvmName("setIsSelected")
    var isSelected = false

    /**
     * This is transient like isSelected, so it is never read from JSON and is not kept across
     * serialization.
     */
    @Transient
    var selectionCount: Int = 0
}
