/*
 * Identifies one uploaded file by order item id and file name, shaped like DeleteFileDto.
 */
package imagefile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.imagefile.UploadFileDto")
data class UploadFileDto(
    val orderItemId: Long? = null,
    val fileName: String? = null
)
