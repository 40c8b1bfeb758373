/*
 * Holds the settings of one filter, which Gson fills from the JSON keys named in the
 * SerializedName annotations. Every field is nullable and mutable, so a key missing from the JSON
 * leaves that field null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter
import java.io.Serializable

/**
 * Implements Serializable so that instances can go through Java object serialization.
 */
data class FilterObject(
    @SerializedName("productGroupGenderId")
    var productGroupGenderId: ProductGroupGenderId?,
    @SerializedName("categoryId")
    var categoryId: Int?,
    @SerializedName("personalFilterName")
    var personalFilterName: String?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("searchText")
    var searchText: String?,
    @SerializedName("isOutlet")
    var isOutlet: Boolean?,
    @SerializedName("filters")
    var filters: ArrayList<Filter>?,
    @SerializedName("createDate")
    var createDate: String?
) : Serializable
