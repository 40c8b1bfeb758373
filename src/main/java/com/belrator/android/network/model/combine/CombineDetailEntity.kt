/*
 * Maps a response's "result" key onto a combine detail result within the shared BaseEntity type.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class CombineDetailEntity(
    @SerializedName("result")
    val result: CombineDetailResult? = null
) : BaseEntity()
