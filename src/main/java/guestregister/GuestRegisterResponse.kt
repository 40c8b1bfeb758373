/*
 * Holds the outcome of a guest registration. BaseResponse receives bitMask and status, and this
 * class keeps a session token and customer, each set only when its bit is present in bitMask.
 */
package guestregister

import app.customer.dto.CustomerDto
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

// Built by the serializer: a field whose bit is not set in bitMask was absent and stays null.
@Serializable(with = GuestRegisterResponseSerializer::class)
public class GuestRegisterResponse(
    bitMask: Int,
    status: ResponseStatus?,
    sessionToken: String?,
    customer: CustomerDto?,
) : BaseResponse(bitMask, status) {
    /**
     * Bit 2 gates sessionToken and bit 4 gates customer. With bitMask 4, for instance,
     * sessionToken is null even if a token was passed.
     */
    val sessionToken: String? = if ((bitMask and 2) == 0) null else sessionToken
    val customer: CustomerDto? = if ((bitMask and 4) == 0) null else customer

    /**
     * Compares only sessionToken and customer, so responses that differ only in status are equal.
     * hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GuestRegisterResponse) {
            return false
        }
        if (sessionToken != other.sessionToken) {
            return false
        }
        if (customer != other.customer) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // With both fields null the hash is 0; with only a token it is the token's hash times 31.
        val result = (sessionToken?.hashCode() ?: 0) * 31
        return result + (customer?.hashCode() ?: 0)
    }

    override fun toString(): String = "GuestRegisterResponse(sessionToken=$sessionToken, customer=$customer)"

    companion object {
    }
}
