/*
 * Gson-mapped wrapper holding one nullable integer read from successCode.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ResultEntity(
    @SerializedName("successCode") var successCode: Int?
)
