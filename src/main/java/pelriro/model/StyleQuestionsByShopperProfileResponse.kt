/*
 * Wraps a QuestionsResponse in the shared response envelope, whose status is passed to
 * BaseResponse. Equality, hashing and toString consider only result, so two responses that differ
 * only in status compare equal.
 */
package pelriro.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = StyleQuestionsByShopperProfileResponseSerializer::class)
class StyleQuestionsByShopperProfileResponse(status: ResponseStatus? = null) : BaseResponse(status){
    var result : QuestionsResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleQuestionsByShopperProfileResponse) return false
        return result == other.result
    }

    override fun hashCode(): Int {
        val result1 = result
        return result1?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StyleQuestionsByShopperProfileResponse(result=$result)"
    }

}
