/*
 * Response model whose result key holds a nullable ProductCounterResult.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ProductCounterEntity(
        @SerializedName("result") val result: ProductCounterResult?
) : BaseEntity()
