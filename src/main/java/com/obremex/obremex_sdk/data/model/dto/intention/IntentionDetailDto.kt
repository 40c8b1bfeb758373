/*
 * Carries an intention's amount and currency, plus its item list, which stays private to this
 * class.
 */
package com.obremex.obremex_sdk.data.model.dto.intention

import com.google.gson.annotations.SerializedName

data class IntentionDetailDto(
    @SerializedName("amount")
    var amount: Int,

    @SerializedName("items")
    private var items: List<ItemDto>?,

    @SerializedName("currency")
    var currency: String,
)
