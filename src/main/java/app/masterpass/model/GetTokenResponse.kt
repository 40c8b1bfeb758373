/*
 * Holds the token returned by the token request. GetTokenResponseSerializer builds it with a mask
 * of the payload elements it saw, and bit 0b10 decides whether the token is kept.
 */
package app.masterpass.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = GetTokenResponseSerializer::class)
class GetTokenResponse(
    seenMask: Int,

    // ... from BaseResponse
    status: ResponseStatus?,

    // GetTokenResponse
    masterPassToken: String?,
) : BaseResponse(seenMask, status) {

    // Stays null unless the payload carried the second element
    val masterPassToken: String? = if ((seenMask and 0b10) == 0) null else masterPassToken

    /**
     * Equality, hashing and toString use only masterPassToken, so two responses with the same
     * token and different status compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetTokenResponse) {
            return false
        }
        return masterPassToken == other.masterPassToken
    }

    override fun hashCode(): Int = masterPassToken?.hashCode() ?: 0

    override fun toString(): String = "GetTokenResponse(masterPassToken=$masterPassToken)"
}
