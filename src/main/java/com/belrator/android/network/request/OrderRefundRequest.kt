/*
 * Nullable paging values, page size and page index, serialized under matching JSON keys.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class OrderRefundRequest(
    @SerializedName("pageSize") val pageSize: Int?,
    @SerializedName("pageIndex") val pageIndex: Int?
)
