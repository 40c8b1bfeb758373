/*
 * Gson fills the three String fields of an order contract response; unlike the sibling order
 * entity, they are declared non-null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetOrderContractEntity(
    @SerializedName("orderSummaryInfo")
    val orderSummaryInfo: String,
    @SerializedName("agreementInfo")
    val agreementInfo: String,
    @SerializedName("illuminatingText")
    val illuminatingText: String
): BaseEntity()
