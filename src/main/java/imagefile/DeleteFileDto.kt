/*
 * Identifies one file to delete by order item id and file name; both may be null.
 */
package imagefile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.imagefile.DeleteFileDto")
data class DeleteFileDto(
    val orderItemId: Long? = null,
    val fileName: String? = null
)
