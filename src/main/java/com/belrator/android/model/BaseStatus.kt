/*
 * Gson-mapped status holding a code and a message, either of which may be null.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseStatus(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
) : Serializable
