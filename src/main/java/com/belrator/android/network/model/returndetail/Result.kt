/*
 * Payload of the "result" key: nullable product detail list and nullable return header.
 */
package com.belrator.android.network.model.returndetail

import com.google.gson.annotations.SerializedName

data class Result (
    @SerializedName("productDetailModels")
    val productDetailModels: ArrayList<ProductDetailModel>?,
    @SerializedName("returnDetailHeader")
    val returnDetailHeader: ReturnDetailHeader?
)
