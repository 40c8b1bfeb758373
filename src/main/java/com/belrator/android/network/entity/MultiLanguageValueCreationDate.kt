/*
 * Pairs an Int id with an optional Long createDate, both read by Gson.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class MultiLanguageValueCreationDate(
    @SerializedName("id") val id: Int,
    @SerializedName("createDate") val createDate: Long?
)
