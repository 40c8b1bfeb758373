/*
 * Holds the text-style flags of a menu entry, read from the JSON object nested under
 * CategorySubMenuItem's font key.
 */
package com.belrator.android.network.model.category

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Font(
        @field:SerializedName("isBoldText")
        val isBoldText: Boolean?,
        @field:SerializedName("isNewText")
        var isNewText: Boolean?,
        @field:SerializedName("isDiscounted")
        var isDiscounted: Boolean?
) : Serializable
