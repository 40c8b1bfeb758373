/*
 * Wraps the nullable Result read from the JSON key "result", extending BaseEntity.
 */
package com.belrator.android.network.model.returndetail

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class OrderReturnDetailEntity(
    @SerializedName("result")
    val result: Result?
) : BaseEntity()
