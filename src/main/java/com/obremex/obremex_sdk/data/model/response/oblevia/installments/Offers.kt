/*
 * Describes one offer in ObleviaInstallmentsResponse.offers, with a string id, a title and an
 * is_offer flag.
 */
package com.obremex.obremex_sdk.data.model.response.oblevia.installments

import com.google.gson.annotations.SerializedName

data class Offers(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("is_offer")
    val isOffer: Boolean?
)
