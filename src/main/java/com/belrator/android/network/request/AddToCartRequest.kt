/*
 * Request body for adding an item to a cart, serialized by Gson under the property names.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Product, model and option ids may be null but have no defaults, so every call must pass them;
 * only pageIndex, productIndex and rank can be left out.
 */
class  AddToCartRequest(@SerializedName("productId") val productId: Int?,
                        @SerializedName("quantity") val quantity: Int,
                        @SerializedName("modelId") val modelId: Int?,
                        @SerializedName("optionId") val optionId: Int?,
                        @SerializedName("pageIndex") val pageIndex: Int? = null,
                        @SerializedName("productIndex") val productIndex: Int? = null,
                        @SerializedName("rank") val rank: Double? = null,
)
