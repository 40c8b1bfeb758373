/*
 * Gson fills these optional text fields from JSON, and Serializable allows Java serialization.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter defaults to null, Kotlin generates a no-argument constructor, so Gson
 * leaves absent keys null.
 */
data class Second(
    @SerializedName("bodySizeTitle")
    val bodySizeTitle: String? = null,
    @SerializedName("bodySizeContent")
    val bodySizeContent: String? = null,
    @SerializedName("notExistStatement")
    val notExistStatement: String? = null,
    @SerializedName("reminderInfo")
    val reminderInfo: String? = null
): Serializable
