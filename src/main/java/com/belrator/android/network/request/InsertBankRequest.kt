/*
 * Bank account request body under Gson names; every field is nullable with no default, so each
 * must be passed explicitly.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class InsertBankRequest(
    @SerializedName("accountOwner")
    val accountOwner: String?,
    @SerializedName("bankAccountId")
    val bankAccountId: Int?,
    @SerializedName("bankId")
    val bankId: Int?,
    @SerializedName("bankName")
    val bankName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("iban")
    val iban: String?
)
