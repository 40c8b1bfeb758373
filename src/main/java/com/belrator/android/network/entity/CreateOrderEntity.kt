/*
 * Gson response to order creation that carries the ReturnResult under the "returnResult" key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.ReturnResult

data class CreateOrderEntity(
    @SerializedName("returnResult")
    val returnResult: ReturnResult,
) : BaseEntity()
