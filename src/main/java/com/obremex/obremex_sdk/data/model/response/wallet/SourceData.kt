/*
 * Describes the source of a wallet payment as Gson reads it from JSON.
 */
package com.obremex.obremex_sdk.data.model.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * ownerName is typed Any?, so Gson fills it with whatever JSON shape arrives: a string, a number,
 * a map or a list.
 */
data class SourceData(
    @SerializedName("owner_name")
    private val ownerName: Any?,
    @SerializedName("pan")
    private val pan: String?,
    @SerializedName("phone_number")
    private val phoneNumber: String?,
    @SerializedName("sub_type")
    private val subType: String?,
    @SerializedName("type")
    private val type: String?
)
