/*
 * Request body for adding or removing a favorite, written by Gson under keys matching the property
 * names.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * optionId, favoriteListId and modelId are required and positional in that order; the other fields
 * default to null when omitted.
 */
class AddOrRemoveFavoriteRequest(@SerializedName("optionId") val optionId: Int,
                                 @SerializedName("favoriteListId") var favoriteListId: Int,
                                 @SerializedName("modelId") val modelId: Int,
                                 @SerializedName("supplierId") var supplierId: Int? = null,
                                 @SerializedName("optionRef") var optionRef: Int? = null,
                                 @SerializedName("productIndex") var productIndex: Int? = null,
                                 @SerializedName("pageIndex") var pageIndex: Int? = null,
                                 @SerializedName("rank") var rank: Double? = null
)
