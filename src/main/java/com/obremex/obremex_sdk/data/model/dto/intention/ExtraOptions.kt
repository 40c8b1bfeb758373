/*
 * Wraps the optional "omannet" block of a payment method's extra options.
 */
package com.obremex.obremex_sdk.data.model.dto.intention

import com.google.gson.annotations.SerializedName

data class ExtraOptions(
    @SerializedName("omannet")
    val omannet: Omannet? = null,

)
