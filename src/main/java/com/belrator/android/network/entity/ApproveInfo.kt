/*
 * Wraps one approveInfo string from JSON, which may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ApproveInfo(
    @SerializedName("approveInfo")
    val approveInfo: String?
)
