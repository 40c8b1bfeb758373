/*
 * Read-only, Serializable set of carbon-footprint texts: a title, an info message and a popup
 * message, all nullable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CarbonFootPrintMessages(
    @SerializedName("title")
    val title: String?,
    @SerializedName("infoMessage")
    val infoMessage: String?,
    @SerializedName("popupMessage")
    val popupMessage: String?
) : Serializable
