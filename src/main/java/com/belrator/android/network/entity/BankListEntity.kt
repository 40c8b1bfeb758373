/*
 * Wraps a bank list response with its own Status type rather than BaseEntity's status.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class BankListEntity(
    @SerializedName("bankList")
    val bankList: List<Bank>,
    @SerializedName("status")
    val status: Status
)
