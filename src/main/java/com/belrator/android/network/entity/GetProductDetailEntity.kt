/*
 * Gson maps a product detail response into an optional product model and optional deeplink data,
 * each defaulting to null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.productDetail.DeeplinkProductModelData
import com.belrator.android.network.model.productDetail.ProductModel

/**
 * Declared open so subclasses can reuse both fields.
 */
open class GetProductDetailEntity(
    @SerializedName("productModel")
    val productModel: ProductModel? = null,
    @SerializedName("data")
    val data: DeeplinkProductModelData? = null
) : BaseEntity()
