/*
 * Holds the nullable ending, title and body texts that Gson reads from JSON for maintenance mode.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaintenanceModeMessages(
    @SerializedName("ending") val ending: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
) : Serializable
