/*
 * Wraps the nested "stockControlInfo" object, which is null when the response omits it.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class StockInfoControlEntity(
    @SerializedName("stockControlInfo"          ) val stockControlInfo          : StockControlInfo? = null
):BaseEntity()
