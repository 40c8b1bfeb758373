/*
 * Holds one bank record parsed from JSON, with code, ids, name, country id and a nested StatusX
 * status.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * recordDate is kept as the raw JSON string and is not parsed as a date here.
 */
data class Bank(
    @SerializedName("bankCode")
    val bankCode: String,
    @SerializedName("bankId")
    val bankId: Int,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("recordDate")
    val recordDate: String,
    @SerializedName("status")
    val status: StatusX
)
