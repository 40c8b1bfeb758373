/*
 * Policy response that carries optional content text on top of BaseResponse's status and is
 * serialized by GetMasterPassPolicyResponseSerializer.
 */
package app.masterpass.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = GetMasterPassPolicyResponseSerializer::class)
class GetMasterPassPolicyResponse(
    status: ResponseStatus?, val content:String?
): BaseResponse(status) {

    /**
     * Equality and hashCode look only at content, so status is ignored; hashCode is 0 when content
     * is null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetMasterPassPolicyResponse) {
            return false
        }
        return content == other.content
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetMasterPassPolicyResponse(content=$content)"
    }

    companion object
}
