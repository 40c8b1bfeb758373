/*
 * Gson-mapped, serializable description of how a product group page is displayed: CSS class, media
 * size, an identifier and a user-control name, each null when absent.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductGroupPageFormat(
    @SerializedName("cssClassName")
    val cssClassName: String? = null,
    @SerializedName("mediaHeight")
    val mediaHeight: Long? = null,
    @SerializedName("mediaWidth")
    val mediaWidth: Long? = null,
    @SerializedName("productGroupPageFormatID")
    val productGroupPageFormatID: Long? = null,
    @SerializedName("userControlName")
    val userControlName: String? = null
) : Serializable
