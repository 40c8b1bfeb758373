/*
 * Holds a look's description as untyped JSON, so Gson accepts any shape.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LookDescription(
    @SerializedName("description")
    val description: Any? = null
) : Serializable
