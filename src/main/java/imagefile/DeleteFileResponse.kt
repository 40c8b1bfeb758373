/*
 * Carries the outcome of one file deletion alongside whatever the shared base response holds.
 */
package imagefile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.imagefile.DeleteFileResponse")
class DeleteFileResponse constructor(
    val deletedFile: DeletedFileDto? = null
) : BaseResponse() {

    /**
     * Equality and hashCode compare only deletedFile, so any state inherited from BaseResponse is
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteFileResponse) return false

        if (deletedFile != other.deletedFile) return false

        return true
    }

    override fun hashCode(): Int {
        // A null deletedFile hashes to 0, matching equals, which treats two nulls as equal.
        return deletedFile?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DeleteFileResponse(deletedFile=$deletedFile)"
    }
}
