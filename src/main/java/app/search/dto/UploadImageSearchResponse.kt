/*
 * Wraps an optional UploadImageSearchDto result on top of BaseResponse, which receives seen and
 * status. Equality, hash and text form use only result. Two responses with different status but
 * equal results therefore compare equal, and a null result hashes to 0.
 */
package app.search.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(UploadImageSearchResponseSerializer::class)
class UploadImageSearchResponse(
    seen: Int,
    status: ResponseStatus?,
    result: UploadImageSearchDto?
) : BaseResponse(seen, status) {

    // Bit 1 of seen tells whether result was present in the input.
    val result: UploadImageSearchDto? = if ((seen and 2) == 0) null else result

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UploadImageSearchResponse) {
            return false
        }
        if (this.result != other.result) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return if (this.result == null) 0 else this.result.hashCode()
    }

    override fun toString(): String {
        return "UploadImageSearchResponse(result=" + this.result + ')'
    }
}
