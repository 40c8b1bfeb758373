/*
 * Holds the basket-discount texts Gson reads for a product; any non-null instance makes Product
 * pick the basket-discount cell type.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductBasketDiscountInfo(
    @SerializedName("description")
    var description: String?,

    @SerializedName("discountedPrice")
    var discountedPrice: String?,

    @SerializedName("discountDescription")
    var discountDescription: String?
) : Serializable
