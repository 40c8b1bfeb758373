/*
 * Batches several DeleteFileDto entries into one deletion request; the list defaults to null, not
 * empty.
 */
package imagefile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.imagefile.DeleteFilesRequest")
data class DeleteFilesRequest(
    val deleteFile: List<DeleteFileDto>? = null
)
