/*
 * Wraps one nullable string read from the JSON key label.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

data class Label (
    @SerializedName("label")
    val label : String?
)
