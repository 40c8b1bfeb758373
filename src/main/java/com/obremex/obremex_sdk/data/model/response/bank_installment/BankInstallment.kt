/*
 * Holds one bank's logo, name and installment plans, bound by Gson from snake_case JSON keys.
 */
package com.obremex.obremex_sdk.data.model.response.bank_installment

import com.google.gson.annotations.SerializedName

data class BankInstallment(
    @SerializedName("bank_logo")
    val bankLogo: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("plans")
    val plans: List<Plan?>?
)
