/*
 * Response holding an optional WidgetInfoResult and extending BaseResponse, with equals, hashCode
 * and toString written by hand.
 */
package widget

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

@Serializable
class WidgetRecommendationEmptySearchResponse (
    val result: WidgetInfoResult? = null,
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is WidgetRecommendationEmptySearchResponse) {
            return false
        }

        // Compares the results structurally through WidgetInfoResult's data class equals; any
        // state inherited from BaseResponse plays no part.
        if (result != other.result) {
            return false
        }

        return true
    }

    /**
     * A null result hashes to 0, which keeps it consistent with equals treating two null results
     * as equal.
     */
    override fun hashCode(): Int = result.hashCode()

    override fun toString(): String {
        return "WidgetRecommendationEmptySearchResponse(result=$result)"
    }
}
