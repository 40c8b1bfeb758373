/*
 * Serializable country entry that ReturnNationalIdResponse lists under "returnNations", carrying
 * validation regex, placeholder key and keyboard type.
 */
package orderreturn

import kotlinx.serialization.Serializable

@Serializable
data class CustomerRefundBuyerList(
        val countryName: String ?= null,
        val countryId: String ?= null,
        val placeHolderKey: String ?= null,
        val regex: String ?= null,
        val keyboardType: String ?= null
) {
    /**
     * Empty, but allows companion extension functions on this type.
     */
    companion object
}
