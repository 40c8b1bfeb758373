/*
 * Wraps an optional RecommendationProductResult in a response that passes its status to
 * BaseResponse, and serializes through RecommendationTopPickResponseSerializer.
 */
package recommendations

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = RecommendationTopPickResponseSerializer::class)
class RecommendationTopPickResponse(
    status: ResponseStatus?,
    val result: RecommendationProductResult? = null
): BaseResponse(status = status) {

    /**
     * equals, hashCode and toString look only at result, so two responses with different status
     * but equal result compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationTopPickResponse) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int = result?.hashCode() ?: 0

    override fun toString(): String = "RecommendationTopPickResponse(result=$result)"

    companion object
}
