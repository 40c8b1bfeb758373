/*
 * Gson-mapped response extending BaseEntity that nests the image settings under the result key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class SearchImageConfigResponse(
    @SerializedName("result") val result: SearchConfigResult?
) : BaseEntity()
