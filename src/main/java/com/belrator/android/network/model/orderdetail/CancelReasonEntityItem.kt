/*
 * Holds one cancel reason with its numeric id, key and display name, as read by Gson.
 */
package com.belrator.android.network.model.orderdetail

import com.google.gson.annotations.SerializedName

data class CancelReasonEntityItem(
    @SerializedName("reasonId") val reasonId: Int,
    @SerializedName("reasonKey") val reasonKey: String,
    @SerializedName("reasonName") val reasonName: String
)
