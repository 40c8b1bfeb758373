/*
 * Extends BaseRequest with a non-null search text defaulting to empty, and nullable page and size
 * defaulting to 0.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class SuperCompaignRequest(
    @SerializedName("searchText")
    val searchText: String = "",
    @SerializedName("page")
    val page: Int? = 0,
    @SerializedName("size")
    val size: Int? = 0,
) : BaseRequest()
