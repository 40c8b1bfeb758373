/*
 * Describes one detected object by its number and a bounding box kept as a string; both nullable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetectedProduct (
    @SerializedName("detectedObjectNo")
    val detectedObjectNo: Int?,
    @SerializedName("boundingBox")
    val boundingBox: String?
):Serializable
