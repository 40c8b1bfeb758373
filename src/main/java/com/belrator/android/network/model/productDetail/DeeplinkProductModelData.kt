/*
 * Wraps a single optional ProductModel under the "productModel" JSON key.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeeplinkProductModelData(
    @SerializedName("productModel")
    val productModel: ProductModel? = null
) : Serializable
