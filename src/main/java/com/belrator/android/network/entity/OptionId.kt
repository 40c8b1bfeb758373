/*
 * Serializable wrapper for one optional optionId, which is null when not given.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionId(
    @SerializedName("optionId") val optionId: Int? = null
) : Serializable
