/*
 * Describes one category sub-menu entry as Gson reads it from JSON, with each property bound to
 * the key named in its annotation.
 */
package com.belrator.android.network.model.category

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable because Gson fills fields by reflection and leaves any key missing
 * from the JSON as null. font and seeAllMenuItem are var, so they can be reassigned after parsing.
 */
data class CategorySubMenuItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("categoryId")
    val categoryId: Int?,
    @SerializedName("productGroupId")
    val productGroupId: Int?,
    @SerializedName("genderId")
    val genderId: Int?,
    @SerializedName("searchTag")
    val searchTag: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("menuType")
    val menuType: Int?,
    @SerializedName("displayOrder")
    val displayOrder: Int?,
    @SerializedName("isOutlet")
    val isOutlet: Boolean?,
    @SerializedName("font")
    var font: Font?,
    @SerializedName("seeAllMenuItem")
    var seeAllMenuItem: Boolean?,
    @SerializedName("tagPage")
    val tagPage: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("childCategoryIds")
    val childCategoryIds: List<Int>?
) : Serializable
