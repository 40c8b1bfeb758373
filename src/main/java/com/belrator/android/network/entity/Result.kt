/*
 * Gson-mapped anonymization outcome: a boolean flag plus the status read from resultStatus, both
 * declared non-null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("isAnonymized") val isAnonymized: Boolean,
    @SerializedName("resultStatus") val resultStatus: CustomerAnonymizeResultStatus
)
