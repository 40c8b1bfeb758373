/*
 * Extends BaseEntity with nullable products and image URL data; the image JSON key is capitalized,
 * as in "ImageUrlList".
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Product
import java.util.ArrayList

data class VelneRioProductsEntity(
    @SerializedName("products")
    val products: ArrayList<Product>?,
    @SerializedName("ImageUrlList")
    val imageUrlList: ImageURLList?
) : BaseEntity()
