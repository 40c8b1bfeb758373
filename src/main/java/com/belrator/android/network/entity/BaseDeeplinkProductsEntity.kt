/*
 * Wraps an optional product payload under the "data" key, plus BaseEntity's status.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class BaseDeeplinkProductsEntity(
    @SerializedName("data")
    val data: BaseProductsEntity?
) : BaseEntity()
