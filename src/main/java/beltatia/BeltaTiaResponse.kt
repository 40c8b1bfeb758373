/*
 * Holds an optional BeltaTiaResult next to the status handed to BaseResponse.
 * BeltaTiaResponseSerializer is named as its serializer.
 */
package beltatia

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(BeltaTiaResponseSerializer::class)
class BeltaTiaResponse(
    status: ResponseStatus? = null,
    val result: BeltaTiaResult? = null
) : BaseResponse(status) {
    companion object;

    /**
     * Only result is compared, so two responses that differ only in status are equal. hashCode
     * below hashes result alone to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BeltaTiaResponse) {
            return false
        }
        if (this.result != other.result) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val local0 = this.result
        return local0?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BeltaTiaResponse(result=" + this.result + ")"
    }
}
