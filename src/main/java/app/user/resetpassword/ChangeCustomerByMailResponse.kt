/*
 * Response model for a reset-password call that adds an optional ResetPasswordResultDto to the
 * status held by BaseResponse; its serializer builds it through this mask constructor.
 */
package app.user.resetpassword

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = ChangeCustomerByMailResponseSerializer::class)
class ChangeCustomerByMailResponse(mask: Int, status: ResponseStatus?, result: ResetPasswordResultDto?) : BaseResponse(mask, status) {
    /**
     * The deserializer sets bit 0b10 when the key was read; with mask 0b01 the result is null
     * whatever was passed.
     */
    val resetPasswordResult: ResetPasswordResultDto? = if (mask and 0b10 == 0) null else result

    /**
     * status is not compared, so two responses that differ only in status are equal, and hashCode
     * agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeCustomerByMailResponse) return false
        val o = other
        return ((resetPasswordResult == o.resetPasswordResult))
    }

    override fun hashCode(): Int {
        val b1 = resetPasswordResult
        return b1?.hashCode() ?: 0
    }

    override fun toString(): String {
        val s2 = "ChangeCustomerByMailResponse(resetPasswordResult=" + resetPasswordResult
        return "$s2)"
    }

    companion object
}
