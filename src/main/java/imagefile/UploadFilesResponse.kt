/*
 * Lists the uploaded files returned alongside whatever the shared base response holds.
 */
package imagefile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.imagefile.UploadFilesResponse")
class UploadFilesResponse(
    val uploadedFile: List<UploadFileDto>? = null
) : BaseResponse() {

    /**
     * Equality compares only the uploadedFile lists, element by element through UploadFileDto's
     * data-class equals; BaseResponse state is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadFilesResponse) return false

        if (uploadedFile != other.uploadedFile) return false

        return true
    }

    override fun hashCode(): Int {
        return uploadedFile?.hashCode() ?: 0
    }

    override fun toString(): String {
        // The printed label is uploadedFileList, not the property name uploadedFile.
        return "UploadFilesResponse(uploadedFileList=$uploadedFile)"
    }
}
