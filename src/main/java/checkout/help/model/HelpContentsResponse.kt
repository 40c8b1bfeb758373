/*
 * Wraps help contents together with a response status that is passed on to BaseResponse.
 */
package checkout.help.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = HelpContentsResponseSerializer::class)
class HelpContentsResponse(
        status: ResponseStatus?,
        val helpContentsDto: HelpContentsDto?
) : BaseResponse(status) {
    /**
     * Only helpContentsDto takes part in equals and hashCode, so two responses with different
     * status but the same contents are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is HelpContentsResponse) {
            return false
        }

        if (helpContentsDto != other.helpContentsDto) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return helpContentsDto?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HelpContentsResponse(helpContentsDto=" + helpContentsDto +
                ')'
    }


}
