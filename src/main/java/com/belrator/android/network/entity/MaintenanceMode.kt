/*
 * Serializable maintenance switch holding a nullable enabled flag and optional messages, both
 * mutable and mapped by JSON key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaintenanceMode(
    @SerializedName("messages")
    var messages: MaintenanceModeMessages?,
    @SerializedName("enabled")
    var enabled : Boolean?

    ):Serializable
