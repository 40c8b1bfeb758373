/*
 * Extends ProductsRequest with a nullable product group id and outlet flag for a products query.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class AllProductsRequest(
    @SerializedName("productGroupId") val productGroupId: Int?,
    @SerializedName("isOutlet") val isOutlet: Boolean?,
) : ProductsRequest()
