/*
 * Source object pairing a caller-supplied identifier with a fixed subtype, both serialized by
 * Gson.
 */
package com.obremex.obremex_sdk.data.model.request.souhoola3

import com.google.gson.annotations.SerializedName

data class Source(

    @SerializedName("identifier")
    private val identifier: String

) {
    /**
     * Declared in the class body, so callers cannot set it, yet Gson still serializes it.
     */
    @SerializedName("subtype")
    private val subtype: String = "SOUHOOLAV3_ONLINE"
}
