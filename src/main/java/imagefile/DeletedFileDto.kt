/*
 * Reports the result of one deletion as a success flag, error text and date string, each optional.
 */
package imagefile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.imagefile.DeletedFileDto")
data class DeletedFileDto(
    val success: Boolean? = null,
    val error: String? = null,
    val date: String? = null
)
