/*
 * Models a product group page read from JSON by Gson, the top of a tree that nests LookList
 * entries and, through them, Picture objects. Start and end dates are kept as the raw strings
 * sent, with no parsing here.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are nullable with null defaults, so a page without lookList yields null rather
 * than an empty list; the format comes both as a nested object and as productGroupPageFormatID,
 * which Gson fills independently of each other.
 */
data class ProductGroupPage (
    @SerializedName("applicationID")
    val applicationID: Long? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("endDate")
    val endDate: String? = null,

    @SerializedName("genderID")
    val genderID: Long? = null,

    @SerializedName("keywords")
    val keywords: String? = null,

    @SerializedName("languageID")
    val languageID: Long ? = null,

    @SerializedName("lookList")
    val lookList: List<LookList> ? = null,

    @SerializedName("navigationText")
    val navigationText: String? = null,

    @SerializedName("productGroupID")
    val productGroupID: Long? = null,

    @SerializedName("productGroupPageFormat")
    val productGroupPageFormat: ProductGroupPageFormat? = null,

    @SerializedName("productGroupPageFormatID")
    val productGroupPageFormatID: Long? = null,

    @SerializedName("productGroupPageID")
    val productGroupPageID: Long? = null,

    @SerializedName("productGroupPageStatusID")
    val productGroupPageStatusID: Long? = null,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("viewKey")
    val viewKey: String? = null
):Serializable
