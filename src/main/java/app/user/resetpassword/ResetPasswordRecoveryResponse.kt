/*
 * Response model for the recovery step that adds an optional PreResetPasswordResultDto to the
 * status held by BaseResponse; its serializer builds it through this mask constructor.
 */
package app.user.resetpassword

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import auth.reset.PreResetPasswordResultDto
import kotlinx.serialization.Serializable

@Serializable(with = ResetPasswordRecoveryResponseSerializer::class)
class ResetPasswordRecoveryResponse(mask: Int, status: ResponseStatus?, result: PreResetPasswordResultDto?) : BaseResponse(mask, status) {
    /**
     * Bit 0b10 marks that the key was read; without it the result is null, as with mask 0b01.
     */
    val preResetPasswordResult: PreResetPasswordResultDto? = if (mask and 0b10 == 0) null else result

    /**
     * Only the result is compared; status plays no part in equality or in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordRecoveryResponse) return false
        val l = other
        return ((preResetPasswordResult == l.preResetPasswordResult))
    }

    override fun hashCode(): Int {
        val b = this.preResetPasswordResult
        return b?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ResetPasswordRecoveryResponse(preResetPassWordResult=" + preResetPasswordResult + ")"
    }

    companion object
}
