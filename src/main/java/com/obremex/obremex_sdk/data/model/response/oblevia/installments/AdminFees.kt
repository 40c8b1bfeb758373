/*
 * Holds an installment's admin fee, bound by Gson from the id, type and value keys.
 */
package com.obremex.obremex_sdk.data.model.response.oblevia.installments

import com.google.gson.annotations.SerializedName

data class AdminFees(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: Double?
)
