/*
 * Identifies a stored card by its token, with a CVN that may be null, for use as a payment source.
 */
package com.obremex.obremex_sdk.data.model.request.card

import com.google.gson.annotations.SerializedName

class SavedCardSource(
    @SerializedName("identifier")
    private val cardToken: String,

    @SerializedName("cvn")
    private val cvn: String?
) {
    /**
     * Because subtype is declared in the body, it is fixed to TOKEN, and tenure can change only
     * through setTenure.
     */
    @SerializedName("subtype")
    private val subtype: String = "TOKEN"

    @SerializedName("tenure")
    private var tenure: Int? = null

    fun setTenure(tenure: Int?) {
        this.tenure = tenure
    }
}
