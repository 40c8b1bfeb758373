/*
 * A serializable response wrapping an optional result body.
 */
package app.resend.dto

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.resenddigitalcard.PreResendPriteRixResponse")
internal class PreResendPriteRixResponse(
    val result: PreResendPriteRixBodyResponse? = null,
) : BaseResponse() {
    companion object {}

    /**
     * Equality and hashing use only result, so any state inherited from BaseResponse is ignored
     * when comparing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreResendPriteRixResponse) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // A null result hashes to 0, because hashCode is called on a nullable value here.
        return result.hashCode()
    }

    override fun toString(): String {
        return "PreResendPriteRixResponse(response=$result)"
    }
}
