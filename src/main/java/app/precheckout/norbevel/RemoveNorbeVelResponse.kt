/*
 * Response model that adds an optional removeCustomerPurchase payload to BaseResponse. The payload
 * is kept only when the decoder's seen mask marks it present; otherwise the property is null.
 */
package app.precheckout.norbevel

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RemoveNorbeVelResponseSerializer::class)
class RemoveNorbeVelResponse(
    seen: Int,
    status: ResponseStatus?,
    removeCustomerPurchase: RemoveNorbeVelDto?
) : BaseResponse(seen, status) {
    // Bit 2 of the seen mask marks whether the element was present in the input
    @SerialName("removeCustomerPurchase")
    val removeCustomerPurchase: RemoveNorbeVelDto? =
        if ((seen and 2) == 0) null else removeCustomerPurchase

    /**
     * Equality and hash use only removeCustomerPurchase, which keeps hashCode consistent with
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemoveNorbeVelResponse) {
            return false
        }
        return removeCustomerPurchase == other.removeCustomerPurchase
    }

    override fun hashCode(): Int = removeCustomerPurchase?.hashCode() ?: 0

    override fun toString(): String =
        "RemoveNorbeVelResponse(removeCustomerPurchase=$removeCustomerPurchase)"
}
