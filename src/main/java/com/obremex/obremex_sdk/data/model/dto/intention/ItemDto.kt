/*
 * Describes one line item of an intention; all four fields are nullable and private, so outside
 * code cannot read them directly.
 */
package com.obremex.obremex_sdk.data.model.dto.intention

import com.google.gson.annotations.SerializedName

data class ItemDto(
    @SerializedName("amount")
    private var amount: Int?,

    @SerializedName("description")
    private var description: String?,

    @SerializedName("name")
    private var name: String?,

    @SerializedName("quantity")
    private var quantity: Int?
)
