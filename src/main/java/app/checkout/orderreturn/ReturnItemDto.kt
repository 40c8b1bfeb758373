/*
 * Describes one returned item for a return request, with its reason and uploaded files.
 */
package app.checkout.orderreturn

import imagefile.UploadFileDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.ReturnItemDto")
data class ReturnItemDto(
    val itemId: String? = null,
    val quantity: Int? = null,
    val reasonId: Long? = null,
    // Required in the payload, but the value itself may be null
    val customerReturnReason: String?,
    @SerialName("uploadedFilesInfo")
    val uploadedFilesInfoList: List<UploadFileDto>? = null,
    val productId: Long? = null,
    val orderItemId: String? = null
)
