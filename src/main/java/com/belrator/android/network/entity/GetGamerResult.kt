/*
 * Gson maps a gamer response into four nullable fields, so any missing key stays null;
 * Serializable allows Java serialization.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetGamerResult(
    @SerializedName("gamerId")
    var gamerId: String?,
    @SerializedName("hashCode")
    var hashCode: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
) : Serializable
