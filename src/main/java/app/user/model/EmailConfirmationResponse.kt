package app.user.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * The status property is overridden and also handed to BaseResponse, so both hold the same value.
 */
@Serializable(with = EmailConfirmationResponseSerializer::class)
public data class EmailConfirmationResponse(
    override val status: ResponseStatus? = null,
    val result: EmailConfirmationDto? = null,
) : BaseResponse(status) {

    // Equality, hash and text only look at the result; the status belongs to the base response.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EmailConfirmationResponse) {
            return false
        }
        // Two responses with different status but equal result compare equal. They also share a
        // hash code.
        return result == other.result
    }

    /**
     * A null result hashes to 0, consistent with equals.
     */
    override fun hashCode(): Int = result?.hashCode() ?: 0

    override fun toString(): String = "EmailConfirmationResponse(result=$result)"
}
