/*
 * Groups similar products, complementary products and a search option summary that Gson reads from
 * JSON; any of the three may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ModelOptionDetails(
    @SerializedName("similarProducts") val similarProducts: ProductsData?,
    @SerializedName("complementaryProducts") val complementaryProducts: ProductsData?,
    @SerializedName("searchOptionSummary") val searchOptionSummary: SearchOptionSummaryData?
)
