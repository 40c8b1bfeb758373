/*
 * Models a response holding a return nation detail and a next step, with a status forwarded to
 * BaseResponse; NationDetailResponseSerializer reads and writes it.
 */
package orderreturn

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = NationDetailResponseSerializer::class)
class NationDetailResponse(
    status: ResponseStatus?,
    val returnNationDetail: ReturnNationDetail?,
    val nextStep: String?,
) : BaseResponse(
    status = status,
) {
    // The status held by the base response takes no part in equality, hashing or text form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NationDetailResponse) return false
        return returnNationDetail == other.returnNationDetail && nextStep == other.nextStep
    }

    /**
     * Uses the same two fields as equals, so equal responses hash alike; with both fields null the
     * result is 0.
     */
    override fun hashCode(): Int =
        (returnNationDetail?.hashCode() ?: 0) * 31 + (nextStep?.hashCode() ?: 0)

    override fun toString(): String =
        "NationDetailResponse(returnNationDetail=$returnNationDetail, nextStep=$nextStep)"
}
