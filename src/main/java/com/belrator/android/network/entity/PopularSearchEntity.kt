/*
 * Models one popular-search entry as Gson reads it from JSON, with every field nullable and
 * defaulted, and Java-serializable as a whole.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a key missing from the JSON keeps its default, while an explicit JSON null still sets the
 * field to null.
 */
class PopularSearchEntity(
        @SerializedName("status") val status: Boolean? = false,
        @SerializedName("category") val category: String? = "",
        @SerializedName("categoryId") val categoryId: Int? = 0,
        @SerializedName("productGroup") val productGroup: String? = "",
        @SerializedName("popularSearchTypeId") val popularSearchTypeId: String? = "",
        @SerializedName("productGroupType") val productGroupType: Int? = 0,
        @SerializedName("productGroupGenderId") val productGroupGenderId: Int? = 0,
        @SerializedName("popularSearchId") val popularSearchId: Int? = 0,
        @SerializedName("combineText") val combineText: String? = "",
        @SerializedName("originalQuery") val originalQuery: String? = "",
        @SerializedName("colorId") val colorId: Int? = 0,
        @SerializedName("colorName") val colorName: String? = "",
        @SerializedName("searchCount") val searchCount: Int? = 0
) : Serializable
