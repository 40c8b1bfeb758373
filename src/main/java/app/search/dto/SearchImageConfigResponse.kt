/*
 * Holds a search configuration response whose result must be present. The serializer-side
 * constructor passes seen and status to BaseResponse and rejects input without result. Equality,
 * hash and text form use result alone, so status never affects them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SearchImageConfigResponseSerializer::class)
class SearchImageConfigResponse : BaseResponse {
    
    val result: SearchConfigDto

    // Constructor used by the serializer; result (bit 1 of seen) is required.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, status: ResponseStatus?, result: SearchConfigDto?) : super(seen, status) {
        // With seen = 1 (only status read), 1 and 2 is 0, so the missing-field exception is
        // thrown. A result that was read as null passes this check but fails the !! below with a
        // NullPointerException.
        if (2 != (seen and 2)) {
            throwMissingFieldException(seen, 2, SearchImageConfigResponseSerializer.descriptor)
        }
        this.result = result!!
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchImageConfigResponse) {
            return false
        }
        if (this.result != other.result) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.result.hashCode()
    }

    override fun toString(): String {
        return "SearchImageConfigResponse(result=" + this.result + ')'
    }
}
