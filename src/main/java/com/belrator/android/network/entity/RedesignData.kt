/*
 * Holds the search image, its URL, a tips header and the tip lines, all parsed by Gson.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * The types are non-null, but Gson sets the fields without calling this constructor, so a missing
 * key still leaves null.
 */
data class RedesignData(
                        @SerializedName("searchImage") val searchImage : String,
                        @SerializedName("searchImageURL") val searchImageURL : String,
                        @SerializedName("searchTipsHeader") val searchTipsHeader : String,
                        @SerializedName("searchTipsText") val searchTipsText: List<String>
)
