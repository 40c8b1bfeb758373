package app.precheckout.home

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * This is not a data class, so equality, hashing and the text form are written by hand below.
 */
@Serializable(with = SuperAppMenuResponseSerializer::class)
class SuperAppMenuResponse(
    override val status: ResponseStatus?,
    val result: SuperAppMenuResult?,
) : BaseResponse(status) {

    // Only the result takes part in equality and in the text form; the status belongs to the base response.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuperAppMenuResponse) return false
        return result == other.result
    }

    /**
     * Only result is hashed, to stay consistent with equals. A null result gives 0.
     */
    override fun hashCode(): Int = result?.hashCode() ?: 0

    override fun toString(): String = "SuperAppMenuResponse(result=$result)"
}
