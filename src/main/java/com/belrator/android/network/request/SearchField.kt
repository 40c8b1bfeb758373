/*
 * One search key and value, serialized by Gson under matching JSON names.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class SearchField(@SerializedName("searchKey") val searchKey: String,
                       @SerializedName("searchValue") val searchValue: String)
