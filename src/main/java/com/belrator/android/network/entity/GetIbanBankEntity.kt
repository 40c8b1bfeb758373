/*
 * Wraps a response's bank account list in a BaseEntity subtype for Gson.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetIbanBankEntity(
    @SerializedName("bankAccountList")
    val bankAccountList: List<BankAccount>
) : BaseEntity()
