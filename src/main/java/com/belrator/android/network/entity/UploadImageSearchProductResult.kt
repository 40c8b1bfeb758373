/*
 * Holds one image-search outcome read by Gson: a file name, two nullable DetectedProduct lists, a
 * success code and error fields, each of which may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class UploadImageSearchProductResult(
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("results") val results: ArrayList<DetectedProduct>?,
    @SerializedName("faces") val faces: ArrayList<DetectedProduct>?,
    @SerializedName("successCode") val successCode: Int?,
    @SerializedName("errorDesc") val errorDesc: String?,
    @SerializedName("errorCode") val errorCode: String?
) : Serializable
