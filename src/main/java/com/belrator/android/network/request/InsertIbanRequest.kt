/*
 * Gson-mapped bank account body; each JSON key equals its property name.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so nothing here is required.
 */
data class InsertIbanRequest(
    @SerializedName("accountOwner")
    val accountOwner: String?,
    @SerializedName("bankId")
    val bankId: Int?,
    @SerializedName("iban")
    val iban: String?,
@SerializedName("accountFatherName")
    val accountFatherName: String?,
@SerializedName("taxNumber")
    val taxNumber: String?
)
