/*
 * Holds bank account details, each nullable and serialized under the JSON key given in its
 * annotation.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and copy() cover all six fields.
 */
data class UpdateIbanBankRequest(
    @SerializedName("accountOwner")
    val accountOwner: String?,
    @SerializedName("bankId")
    val bankId: Int?,
    @SerializedName("iban")
    val iban: String?,
    @SerializedName("bankAccountId")
    val bankAccountId: Int?,
    @SerializedName("accountFatherName")
    val accountFatherName: String?,
    @SerializedName("taxNumber")
    val taxNumber: String?
)
