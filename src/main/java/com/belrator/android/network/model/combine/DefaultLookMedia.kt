/*
 * Maps one look media record from JSON, with its ids, parent media id, path, size, dimensions,
 * default flag and timestamps kept as raw strings.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DefaultLookMedia(
    @SerializedName("dateCreated")
    val dateCreated: String? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,
    @SerializedName("lastSyncTime")
    val lastSyncTime: String? = null,
    @SerializedName("lookID")
    val lookID: Long? = null,
    @SerializedName("lookMediaID")
    val lookMediaID: Long? = null,
    @SerializedName("mediaHeigth")
    val mediaHeigth: Any? = null,
    @SerializedName("mediaPath")
    val mediaPath: String? = null,
    @SerializedName("mediaSize")
    val mediaSize: Long? = null,
    @SerializedName("mediaWidth")
    val mediaWidth: Long? = null,
    @SerializedName("parentLookMediaID")
    val parentLookMediaID: Long? = null
) : Serializable
