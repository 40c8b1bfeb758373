/*
 * Response carrying an optional last-order-status payload, serializable and derived from
 * BaseResponse, with value semantics based only on that payload.
 */
package app.precheckout.home

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable
data class LastOrderStatusResponse(val data: LastOrderStatusData? = null) : BaseResponse() {

    // only the payload takes part in equality and printing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastOrderStatusResponse) return false
        return data == other.data
    }

    /**
     * A null payload hashes to 0, which matches equals treating two null payloads as equal.
     */
    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String = "LastOrderStatusResponse(data=$data)"
}
