/*
 * Models one look, with nested media, description and picture objects, as Gson reads it from JSON;
 * Serializable lets instances go through Java object serialization.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property is nullable with a null default, so absent keys stay null; the JSON key "lookId"
 * feeds lookID, and Gson fills the untyped lookProductList with whatever JSON shape arrives.
 */
data class LookList (
    @SerializedName("defaultLookMedia")
    val defaultLookMedia: DefaultLookMedia? = null,

    @SerializedName("descriptionKey")
    val descriptionKey: String? = null,

    @SerializedName("lookDescription")
    val lookDescription: LookDescription? = null,

    @SerializedName("lookId")
    val lookID: Int? = null,

    @SerializedName("lookProductList")
    val lookProductList: Any? = null,

    @SerializedName("lookStatusID")
    val lookStatusID: Long? = null,

    @SerializedName("pictures")
    val pictures: List<Picture> ? = null,

    @SerializedName("productGroupID")
    val productGroupID: Long? = null,

    @SerializedName("purchasableLookRatio")
    val purchasableLookRatio: Long? = null,

    @SerializedName("relationLookDescription")
    val relationLookDescription: String? = null,

    @SerializedName("relationLookID")
    val relationLookID: Long? = null
):Serializable
