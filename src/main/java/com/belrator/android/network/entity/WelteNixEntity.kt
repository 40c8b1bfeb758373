package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Cargo tracking
 * @property events [CargoEvents]
 */
data class WelteNixEntity(
        @SerializedName("events")
        val events: CargoEvents? = null,
) : BaseEntity()
